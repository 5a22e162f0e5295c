/*
 * Exposes the views of the beauty test screen layout as typed final fields, so callers need no id
 * lookups of their own. Either inflate overload builds the view tree from the layout resource,
 * adds it to a parent only when asked, and passes the root to bind. bind looks up thirteen
 * required children by id in a fixed order. It constructs the binding only when every one is
 * found, and otherwise throws with the first id that was not found, so an instance always refers
 * to views of one inflated tree.
 */
package com.dx.wmx.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midebex.beauty.view.BeautySettingLayout;
import com.midebex.pretty.R;

public final class ActivityBeautyTestLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind fills it by casting its argument to
   * ConstraintLayout, so a layout with another top-level view type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView beautyShow;

  @NonNull
  public final BeautySettingLayout beautySettingLayout;

  @NonNull
  public final ImageView cameraSwitch;

  @NonNull
  public final GLSurfaceView cameraView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout flGuideStep1;

  @NonNull
  public final FrameLayout flGuideStep2;

  @NonNull
  public final FrameLayout flGuideStep3;

  @NonNull
  public final ImageView ivBeautySwitch;

  @NonNull
  public final ImageView startWx;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final View vGuideBeautySwitch;

  @NonNull
  public final View vGuideStartWx;

  private ActivityBeautyTestLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView beautyShow, @NonNull BeautySettingLayout beautySettingLayout,
      @NonNull ImageView cameraSwitch, @NonNull GLSurfaceView cameraView, @NonNull ImageView close,
      @NonNull FrameLayout flGuideStep1, @NonNull FrameLayout flGuideStep2,
      @NonNull FrameLayout flGuideStep3, @NonNull ImageView ivBeautySwitch,
      @NonNull ImageView startWx, @NonNull ConstraintLayout topBar,
      @NonNull View vGuideBeautySwitch, @NonNull View vGuideStartWx) {
    this.rootView = rootView;
    this.beautyShow = beautyShow;
    this.beautySettingLayout = beautySettingLayout;
    this.cameraSwitch = cameraSwitch;
    this.cameraView = cameraView;
    this.close = close;
    this.flGuideStep1 = flGuideStep1;
    this.flGuideStep2 = flGuideStep2;
    this.flGuideStep3 = flGuideStep3;
    this.ivBeautySwitch = ivBeautySwitch;
    this.startWx = startWx;
    this.topBar = topBar;
    this.vGuideBeautySwitch = vGuideBeautySwitch;
    this.vGuideStartWx = vGuideStartWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautyTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautyTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, because inflating with true would
    // return the parent instead of the layout root that bind needs. The parent is still passed so
    // layout params for the root are generated from it.
    View root = inflater.inflate(R.layout.activity_beauty_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautyTestLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves the variable holding the id that
    // failed. findChildViewById is generic, so a view found under the right id but of another
    // class fails the implicit cast with ClassCastException instead of reaching the missing-view
    // message.
    missingId: {
      id = R.id.beauty_show;
      ImageView beautyShow = ViewBindings.findChildViewById(rootView, id);
      if (beautyShow == null) {
        break missingId;
      }

      id = R.id.bsl;
      BeautySettingLayout beautySettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (beautySettingLayout == null) {
        break missingId;
      }

      id = R.id.camera_switch;
      ImageView cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.camera_view;
      GLSurfaceView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fl_guide_step_1;
      FrameLayout flGuideStep1 = ViewBindings.findChildViewById(rootView, id);
      if (flGuideStep1 == null) {
        break missingId;
      }

      id = R.id.fl_guide_step_2;
      FrameLayout flGuideStep2 = ViewBindings.findChildViewById(rootView, id);
      if (flGuideStep2 == null) {
        break missingId;
      }

      id = R.id.fl_guide_step_3;
      FrameLayout flGuideStep3 = ViewBindings.findChildViewById(rootView, id);
      if (flGuideStep3 == null) {
        break missingId;
      }

      id = R.id.iv_beauty_switch;
      ImageView ivBeautySwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivBeautySwitch == null) {
        break missingId;
      }

      id = R.id.start_wx;
      ImageView startWx = ViewBindings.findChildViewById(rootView, id);
      if (startWx == null) {
        break missingId;
      }

      // top_bar is bound as a ConstraintLayout here, while the permission manager binding binds
      // the same R id as a plain View.
      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.v_guide_beauty_switch;
      View vGuideBeautySwitch = ViewBindings.findChildViewById(rootView, id);
      if (vGuideBeautySwitch == null) {
        break missingId;
      }

      id = R.id.v_guide_start_wx;
      View vGuideStartWx = ViewBindings.findChildViewById(rootView, id);
      if (vGuideStartWx == null) {
        break missingId;
      }

      return new ActivityBeautyTestLayoutBinding((ConstraintLayout) rootView, beautyShow,
          beautySettingLayout, cameraSwitch, cameraView, close, flGuideStep1, flGuideStep2,
          flGuideStep3, ivBeautySwitch, startWx, topBar, vGuideBeautySwitch, vGuideStartWx);
    }
    // Turns the numeric id into its full resource name for the message. For example, if the first
    // four views exist but close does not, the block breaks with id equal to R.id.close, and the
    // message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
