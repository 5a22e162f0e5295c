/*
 * Gives typed access to the views of the beauty_config_item layout, whose top view is a
 * ConstraintLayout. The two inflate methods create the tree and both end in bind. bind looks up
 * ten children by id, in a fixed order, and hands them all to the private constructor. If any
 * lookup returns null, it throws a NullPointerException that names the first missing id, so a
 * binding never holds a null field.
 */
package com.midebex.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midebex.pretty.R;

public final class BeautyConfigItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView background;

  @NonNull public final View dot;

  @NonNull public final AppCompatImageView facePoint;

  @NonNull public final AppCompatImageView ivStateIcon;

  @NonNull public final AppCompatImageView leftImg;

  @NonNull public final View line;

  @NonNull public final AppCompatTextView tvDescription;

  @NonNull public final AppCompatTextView tvName;

  @NonNull public final RelativeLayout view;

  @NonNull public final ImageView vip;

  /**
   * Private, so instances come only from bind, after it has confirmed that all ten children exist.
   */
  private BeautyConfigItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull View dot,
      @NonNull AppCompatImageView facePoint, @NonNull AppCompatImageView ivStateIcon,
      @NonNull AppCompatImageView leftImg, @NonNull View line,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvName,
      @NonNull RelativeLayout view, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.background = background;
    this.dot = dot;
    this.facePoint = facePoint;
    this.ivStateIcon = ivStateIcon;
    this.leftImg = leftImg;
    this.line = line;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.view = view;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautyConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautyConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is left to the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.beauty_config_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautyConfigItemBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss, so when several views are
      // absent only the first one, background being checked first, is reported.
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.facePoint;
      AppCompatImageView facePoint = ViewBindings.findChildViewById(rootView, id);
      if (facePoint == null) {
        break missingId;
      }

      id = R.id.ivStateIcon;
      AppCompatImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIcon == null) {
        break missingId;
      }

      id = R.id.leftImg;
      AppCompatImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      RelativeLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // Casting the argument to ConstraintLayout throws ClassCastException if bind is given a view
      // of another type, even when all children were found.
      return new BeautyConfigItemBinding((ConstraintLayout) rootView, background, dot, facePoint,
          ivStateIcon, leftImg, line, tvDescription, tvName, view, vip);
    }
    // Resolves the id recorded by the failed lookup to its resource name for the message;
    // getResourceName itself throws if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
