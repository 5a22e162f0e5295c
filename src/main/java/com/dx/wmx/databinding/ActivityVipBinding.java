/*
 * Binds the activity_vip layout, including one nested binding. inflate builds the tree unattached
 * and optionally adds it to a parent, then bind finds seventeen required children by id in a fixed
 * order. For bottom_view, bind builds an ItemVipPayNewBinding from the found view instead of
 * storing the view. When every lookup succeeds, the root, cast to CoordinatorLayout, and the
 * children go to the private constructor; otherwise the first null result ends in a
 * NullPointerException naming that id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midebex.pretty.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ItemVipPayNewBinding bottomView;

  @NonNull
  public final CollapsingToolbarLayout ctlVip;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipCrown;

  @NonNull
  public final ConstraintLayout llTopBar;

  @NonNull
  public final ConstraintLayout llVipDate;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final Space spAvatarBottom;

  @NonNull
  public final Space spIvAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvToSubscribe;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final TextView tvVipDateTitle;

  @NonNull
  public final View vStatus;

  private ActivityVipBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ItemVipPayNewBinding bottomView, @NonNull CollapsingToolbarLayout ctlVip,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipCrown, @NonNull ConstraintLayout llTopBar,
      @NonNull ConstraintLayout llVipDate, @NonNull RecyclerView rvVip,
      @NonNull Space spAvatarBottom, @NonNull Space spIvAvatar, @NonNull TextView tvName,
      @NonNull TextView tvToSubscribe, @NonNull TextView tvVipDate,
      @NonNull TextView tvVipDateTitle, @NonNull View vStatus) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomView = bottomView;
    this.ctlVip = ctlVip;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivVip = ivVip;
    this.ivVipCrown = ivVipCrown;
    this.llTopBar = llTopBar;
    this.llVipDate = llVipDate;
    this.rvVip = rvVip;
    this.spAvatarBottom = spAvatarBottom;
    this.spIvAvatar = spIvAvatar;
    this.tvName = tvName;
    this.tvToSubscribe = tvToSubscribe;
    this.tvVipDate = tvVipDate;
    this.tvVipDateTitle = tvVipDateTitle;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root; attaching, if
    // any, happens in the next step.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      // Fetched as plain View, because it is turned into a binding just below and not stored
      // itself.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      // Runs as soon as bottom_view is found, before ctl_vip and the later ids are checked, so
      // this nested bind still runs when a later lookup then fails.
      ItemVipPayNewBinding bottomViewBinding = ItemVipPayNewBinding.bind(bottomView);

      id = R.id.ctl_vip;
      CollapsingToolbarLayout ctlVip = ViewBindings.findChildViewById(rootView, id);
      if (ctlVip == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_crown;
      ImageView ivVipCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCrown == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      ConstraintLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.ll_vip_date;
      ConstraintLayout llVipDate = ViewBindings.findChildViewById(rootView, id);
      if (llVipDate == null) {
        break missingId;
      }

      id = R.id.rv_vip;
      // Only located here; this class attaches no adapter or layout manager to the list.
      RecyclerView rvVip = ViewBindings.findChildViewById(rootView, id);
      if (rvVip == null) {
        break missingId;
      }

      id = R.id.sp_avatar_bottom;
      Space spAvatarBottom = ViewBindings.findChildViewById(rootView, id);
      if (spAvatarBottom == null) {
        break missingId;
      }

      id = R.id.sp_iv_avatar;
      Space spIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (spIvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_to_subscribe;
      TextView tvToSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvToSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_vip_date;
      TextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      id = R.id.tv_vip_date_title;
      TextView tvVipDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDateTitle == null) {
        break missingId;
      }

      id = R.id.v_status;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. bottomViewBinding, not the raw
      // bottomView, is passed, to match the constructor's ItemVipPayNewBinding parameter.
      return new ActivityVipBinding((CoordinatorLayout) rootView, appbar, bottomViewBinding, ctlVip,
          ivAvatar, ivBack, ivVip, ivVipCrown, llTopBar, llVipDate, rvVip, spAvatarBottom,
          spIvAvatar, tvName, tvToSubscribe, tvVipDate, tvVipDateTitle, vStatus);
    }
    // Example: if v_status, the last id checked, is absent, every earlier view was found and id
    // holds R.id.v_status, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
