/*
 * Exposes the views of the main screen layout as typed final fields, found once when the binding
 * is created. The inflate overloads produce the view tree from the layout resource, optionally add
 * it to a given parent, and hand the root to bind. bind resolves nineteen required children by id,
 * one after another, and builds the binding only if each lookup succeeds. On the first missing
 * view it stops and throws an exception carrying that view's resource name, so no half-filled
 * binding is ever returned.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midebex.pretty.R;

public final class ActivityMainLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot returns it, and bind obtains it by casting its argument
   * to ConstraintLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cl prefix does not fix the type: the first four cl fields are TextView and the next four
   * are ConstraintLayout, so code that treats them alike must use only View methods.
   */
  @NonNull
  public final TextView clBeautyCamera;

  @NonNull
  public final TextView clFeedback;

  @NonNull
  public final TextView clGetVip;

  @NonNull
  public final TextView clPermissionSet;

  @NonNull
  public final ConstraintLayout clPersonCenter;

  @NonNull
  public final ConstraintLayout clPrefabset;

  @NonNull
  public final ConstraintLayout clQuickLaunch;

  @NonNull
  public final ConstraintLayout clStay;

  @NonNull
  public final ImageView ivAddShortcut;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivSetupWx;

  @NonNull
  public final ImageView ivTry;

  @NonNull
  public final TextView tvAddShortcut;

  @NonNull
  public final TextView tvLaunchWxBeauty;

  @NonNull
  public final TextView tvPre1;

  @NonNull
  public final TextView tvStayContent;

  @NonNull
  public final TextView tvStayTime;

  @NonNull
  public final TextView tvTrialTime;

  @NonNull
  public final VideoView video;

  /**
   * Reached only through bind, after all nineteen lookups have returned non-null, so no field is
   * ever null.
   */
  private ActivityMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clBeautyCamera, @NonNull TextView clFeedback, @NonNull TextView clGetVip,
      @NonNull TextView clPermissionSet, @NonNull ConstraintLayout clPersonCenter,
      @NonNull ConstraintLayout clPrefabset, @NonNull ConstraintLayout clQuickLaunch,
      @NonNull ConstraintLayout clStay, @NonNull ImageView ivAddShortcut,
      @NonNull ImageView ivBottomBg, @NonNull ImageView ivSetupWx, @NonNull ImageView ivTry,
      @NonNull TextView tvAddShortcut, @NonNull TextView tvLaunchWxBeauty, @NonNull TextView tvPre1,
      @NonNull TextView tvStayContent, @NonNull TextView tvStayTime, @NonNull TextView tvTrialTime,
      @NonNull VideoView video) {
    this.rootView = rootView;
    this.clBeautyCamera = clBeautyCamera;
    this.clFeedback = clFeedback;
    this.clGetVip = clGetVip;
    this.clPermissionSet = clPermissionSet;
    this.clPersonCenter = clPersonCenter;
    this.clPrefabset = clPrefabset;
    this.clQuickLaunch = clQuickLaunch;
    this.clStay = clStay;
    this.ivAddShortcut = ivAddShortcut;
    this.ivBottomBg = ivBottomBg;
    this.ivSetupWx = ivSetupWx;
    this.ivTry = ivTry;
    this.tvAddShortcut = tvAddShortcut;
    this.tvLaunchWxBeauty = tvLaunchWxBeauty;
    this.tvPre1 = tvPre1;
    this.tvStayContent = tvStayContent;
    this.tvStayTime = tvStayTime;
    this.tvTrialTime = tvTrialTime;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until some
    // container adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the layout's own root; with true, LayoutInflater
    // would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_main_layout, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView, so callers
    // attaching must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in a fixed order, and id is assigned before each search, so leaving the
    // block early keeps the id of the first child that was not found.
    missingId: {
      id = R.id.cl_beauty_camera;
      TextView clBeautyCamera = ViewBindings.findChildViewById(rootView, id);
      if (clBeautyCamera == null) {
        break missingId;
      }

      id = R.id.cl_feedback;
      TextView clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the underscore ids around it, so it appears in R
      // as clGetVip.
      id = R.id.clGetVip;
      TextView clGetVip = ViewBindings.findChildViewById(rootView, id);
      if (clGetVip == null) {
        break missingId;
      }

      id = R.id.cl_permission_set;
      TextView clPermissionSet = ViewBindings.findChildViewById(rootView, id);
      if (clPermissionSet == null) {
        break missingId;
      }

      id = R.id.cl_person_center;
      ConstraintLayout clPersonCenter = ViewBindings.findChildViewById(rootView, id);
      if (clPersonCenter == null) {
        break missingId;
      }

      id = R.id.cl_prefabset;
      ConstraintLayout clPrefabset = ViewBindings.findChildViewById(rootView, id);
      if (clPrefabset == null) {
        break missingId;
      }

      id = R.id.cl_quick_launch;
      ConstraintLayout clQuickLaunch = ViewBindings.findChildViewById(rootView, id);
      if (clQuickLaunch == null) {
        break missingId;
      }

      id = R.id.cl_stay;
      ConstraintLayout clStay = ViewBindings.findChildViewById(rootView, id);
      if (clStay == null) {
        break missingId;
      }

      id = R.id.iv_add_shortcut;
      ImageView ivAddShortcut = ViewBindings.findChildViewById(rootView, id);
      if (ivAddShortcut == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_setup_wx;
      ImageView ivSetupWx = ViewBindings.findChildViewById(rootView, id);
      if (ivSetupWx == null) {
        break missingId;
      }

      id = R.id.iv_try;
      ImageView ivTry = ViewBindings.findChildViewById(rootView, id);
      if (ivTry == null) {
        break missingId;
      }

      id = R.id.tv_add_shortcut;
      TextView tvAddShortcut = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShortcut == null) {
        break missingId;
      }

      id = R.id.tv_launch_wx_beauty;
      TextView tvLaunchWxBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvLaunchWxBeauty == null) {
        break missingId;
      }

      id = R.id.tv_pre1;
      TextView tvPre1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPre1 == null) {
        break missingId;
      }

      id = R.id.tv_stay_content;
      TextView tvStayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStayContent == null) {
        break missingId;
      }

      id = R.id.tv_stay_time;
      TextView tvStayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStayTime == null) {
        break missingId;
      }

      id = R.id.tv_trial_time;
      TextView tvTrialTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialTime == null) {
        break missingId;
      }

      // Typed VideoView; if the view under this id is of another class, the implicit generic cast
      // throws ClassCastException rather than breaking out of the block.
      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Runs only once every lookup has succeeded. The root cast happens here, after the children,
      // so a wrong root type surfaces only when all ids are present.
      return new ActivityMainLayoutBinding((ConstraintLayout) rootView, clBeautyCamera, clFeedback,
          clGetVip, clPermissionSet, clPersonCenter, clPrefabset, clQuickLaunch, clStay,
          ivAddShortcut, ivBottomBg, ivSetupWx, ivTry, tvAddShortcut, tvLaunchWxBeauty, tvPre1,
          tvStayContent, tvStayTime, tvTrialTime, video);
    }
    // getResourceName gives the full package, type and entry name of the failing id, so the
    // message names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
