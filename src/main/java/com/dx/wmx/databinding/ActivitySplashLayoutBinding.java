/*
 * Wraps the inflated splash layout, whose root is a FrameLayout, and exposes seven of its children
 * by id. Among them are the policy container with its agree and not-agree texts, and the ad
 * container. The inflate overloads build the tree from R.layout.activity_splash_layout and pass
 * its root to bind. bind looks each view up in field order and returns a binding only when all
 * seven are present; otherwise it throws, giving the first missing id's resource name.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midebex.pretty.R;

public final class ActivitySplashLayoutBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clPolicy;

  @NonNull
  public final FrameLayout flLogo;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final FrameLayout splashAdContainer;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNotAgree;

  @NonNull
  public final TextView tvPolicyContent;

  private ActivitySplashLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clPolicy, @NonNull FrameLayout flLogo,
      @NonNull ImageView ivLoading, @NonNull FrameLayout splashAdContainer,
      @NonNull TextView tvAgree, @NonNull TextView tvNotAgree,
      @NonNull TextView tvPolicyContent) {
    this.rootView = rootView;
    this.clPolicy = clPolicy;
    this.flLogo = flLogo;
    this.ivLoading = ivLoading;
    this.splashAdContainer = splashAdContainer;
    this.tvAgree = tvAgree;
    this.tvNotAgree = tvNotAgree;
    this.tvPolicyContent = tvPolicyContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true: parent then only lends layout params,
    // and the manual addView below does the attaching, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.activity_splash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the throw, with id naming that view. Because
    // lookups run top to bottom, a layout lacking both tv_agree and tv_policy_content reports
    // tv_agree.
    missingId: {
      id = R.id.cl_policy;
      ConstraintLayout clPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPolicy == null) {
        break missingId;
      }

      id = R.id.fl_logo;
      FrameLayout flLogo = ViewBindings.findChildViewById(rootView, id);
      if (flLogo == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.splash_ad_container;
      FrameLayout splashAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashAdContainer == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_not_agree;
      TextView tvNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAgree == null) {
        break missingId;
      }

      id = R.id.tv_policy_content;
      TextView tvPolicyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of another type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivitySplashLayoutBinding((FrameLayout) rootView, clPolicy, flLogo, ivLoading,
          splashAdContainer, tvAgree, tvNotAgree, tvPolicyContent);
    }
    // Resolves the id to its resource name so the message identifies the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
