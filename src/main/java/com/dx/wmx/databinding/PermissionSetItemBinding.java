/*
 * Gives a permission row typed access to its icon, title, subtitle and action views. Its one
 * inflate overload adds the layout's children straight into the given parent and binds against
 * that parent. getRoot therefore returns the caller's own view rather than a new one. bind takes
 * any root and looks up the four views below it, throwing with the first missing id.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midebex.pretty.R;

/**
 * Views of permission_set_item, a <merge> layout whose root is the PermissionSetView itself.
 */
public final class PermissionSetItemBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, since the root is whatever parent the caller passed
   * to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private PermissionSetItemBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvAction, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAction = tvAction;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A <merge> layout: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.permission_set_item, parent);
    // The merged children now sit under parent, so parent is bound as the root. There is no
    // parent-less overload, since a merge layout needs a parent to add its children to.
    return bind(parent);
  }

  @NonNull
  public static PermissionSetItemBinding bind(@NonNull View rootView) {
    // The first missing view ends the search; id then names it in the message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is needed, because rootView is kept as a plain View.
      return new PermissionSetItemBinding(rootView, ivIcon, tvAction, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
