/*
 * Wraps the inflated short-cut layout, whose root is a ConstraintLayout, and exposes four of its
 * children by id. inflate builds the tree from R.layout.activity_short_cut_layout and passes the
 * root to bind. bind resolves foot_view, iv_logo, splash_ad_container and title in that order. It
 * either returns a complete binding or throws, naming the first id it could not find.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dx.wmx.widget.RoundRectImageView;
import com.midebex.pretty.R;

public final class ActivityShortCutLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footView;

  @NonNull
  public final RoundRectImageView ivLogo;

  @NonNull
  public final FrameLayout splashAdContainer;

  @NonNull
  public final TextView title;

  private ActivityShortCutLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footView,
      @NonNull RoundRectImageView ivLogo, @NonNull FrameLayout splashAdContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.footView = footView;
    this.ivLogo = ivLogo;
    this.splashAdContainer = splashAdContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortCutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortCutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only lends layout params; attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.activity_short_cut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortCutLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id set to that view's id, so the throw names it. For example,
    // if iv_logo is absent, footView was still found and the message names iv_logo.
    missingId: {
      id = R.id.foot_view;
      ConstraintLayout footView = ViewBindings.findChildViewById(rootView, id);
      if (footView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundRectImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.splash_ad_container;
      FrameLayout splashAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashAdContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityShortCutLayoutBinding((ConstraintLayout) rootView, footView,
          ivLogo, splashAdContainer, title);
    }
    // Converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
