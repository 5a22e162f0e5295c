/*
 * Binds the activity_user_setting layout. inflate builds it from the layout resource and
 * optionally attaches it to a parent, then bind finds nine required children by id in a fixed
 * order and hands them, with the root, to the private constructor. Project view types such as
 * CommonItemView and InviteTaskView are found the same way as platform widgets. A missing child
 * ends in a NullPointerException naming its id.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dx.wmx.view.InviteTaskView;
import com.dx.wmx.widget.CommonItemView;
import com.midebex.pretty.R;

public final class ActivityUserSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View civBindPhoneClick;

  @NonNull
  public final CommonItemView civBindWx;

  @NonNull
  public final View civBindWxClick;

  @NonNull
  public final CommonItemView civPhone;

  @NonNull
  public final CommonItemView civShouUid;

  @NonNull
  public final InviteTaskView itvHaha;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvTitle;

  private ActivityUserSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View civBindPhoneClick, @NonNull CommonItemView civBindWx,
      @NonNull View civBindWxClick, @NonNull CommonItemView civPhone,
      @NonNull CommonItemView civShouUid, @NonNull InviteTaskView itvHaha,
      @NonNull ImageView ivBack, @NonNull TextView tvLoginOut, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civBindPhoneClick = civBindPhoneClick;
    this.civBindWx = civBindWx;
    this.civBindWxClick = civBindWxClick;
    this.civPhone = civPhone;
    this.civShouUid = civShouUid;
    this.itvHaha = itvHaha;
    this.ivBack = ivBack;
    this.tvLoginOut = tvLoginOut;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below does any attaching, so the returned root is the layout's
    // root and not parent.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.civ_bind_phone_click;
      View civBindPhoneClick = ViewBindings.findChildViewById(rootView, id);
      if (civBindPhoneClick == null) {
        break missingId;
      }

      id = R.id.civ_bind_wx;
      // findChildViewById is generic, so the assignment casts its result to CommonItemView. A view
      // of another type under civ_bind_wx throws ClassCastException here instead of reaching the
      // null check.
      CommonItemView civBindWx = ViewBindings.findChildViewById(rootView, id);
      if (civBindWx == null) {
        break missingId;
      }

      id = R.id.civ_bind_wx_click;
      View civBindWxClick = ViewBindings.findChildViewById(rootView, id);
      if (civBindWxClick == null) {
        break missingId;
      }

      id = R.id.civ_phone;
      CommonItemView civPhone = ViewBindings.findChildViewById(rootView, id);
      if (civPhone == null) {
        break missingId;
      }

      id = R.id.civ_shou_uid;
      CommonItemView civShouUid = ViewBindings.findChildViewById(rootView, id);
      if (civShouUid == null) {
        break missingId;
      }

      id = R.id.itv_haha;
      InviteTaskView itvHaha = ViewBindings.findChildViewById(rootView, id);
      if (itvHaha == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. civBindPhoneClick and civBindWxClick
      // are both View, so swapping them would compile but bind the wrong views.
      return new ActivityUserSettingBinding((ConstraintLayout) rootView, civBindPhoneClick,
          civBindWx, civBindWxClick, civPhone, civShouUid, itvHaha, ivBack, tvLoginOut, tvTitle);
    }
    // Example: if the first five lookups succeed but itv_haha is absent, id still holds
    // R.id.itv_haha, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
