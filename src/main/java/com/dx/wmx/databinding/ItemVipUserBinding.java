/*
 * Declares the typed view fields for a user item layout built with the data-binding library. Its
 * inflate and bind overloads supply the default binding component when none is given. They end in
 * ViewDataBinding helpers keyed on the item_vip_user layout id, which return a concrete subclass
 * such as ItemVipUserBindingImpl. This abstract type fixes nine final view references; the
 * subclass decides which tagged view fills each one.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.pretty.R;

public abstract class ItemVipUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipCrown;

  @NonNull
  public final ConstraintLayout llVipDate;

  @NonNull
  public final Space spAvatarBottom;

  @NonNull
  public final Space spIvAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final TextView tvVipDateTitle;

  /**
   * Parameters come in field order, and the subclass maps its array slots onto them in exactly
   * this order.
   */
  protected ItemVipUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivVip, ImageView ivVipCrown, ConstraintLayout llVipDate,
      Space spAvatarBottom, Space spIvAvatar, TextView tvName, TextView tvVipDate,
      TextView tvVipDateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.ivVipCrown = ivVipCrown;
    this.llVipDate = llVipDate;
    this.spAvatarBottom = spAvatarBottom;
    this.spIvAvatar = spIvAvatar;
    this.tvName = tvName;
    this.tvVipDate = tvVipDate;
    this.tvVipDateTitle = tvVipDateTitle;
  }

  @NonNull
  public static ItemVipUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_vip_user and, when attachToParent is true, attaches the root
    // to parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_user, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemVipUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_user, null, false, component);
  }

  public static ItemVipUserBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned ViewDataBinding is narrowed to this type by cast.
    return (ItemVipUserBinding)bind(component, view, R.layout.item_vip_user);
  }
}
