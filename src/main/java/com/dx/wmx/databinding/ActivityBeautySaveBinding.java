/*
 * Ties R.layout.activity_beauty_save to five typed fields: a GLSurfaceView, a FrameLayout, a
 * BeautySaveControllerView, an ImageView and a ConstraintLayout top bar. inflate hands the
 * inflated root to bind, which checks the five IDs in alphabetical order and builds the binding
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * ID.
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

import com.midebex.beauty.ui.camera.BeautySaveControllerView;
import com.midebex.pretty.R;

public final class ActivityBeautySaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up only inside this layout's tree, even though the camera layout uses the same
   * camera_view ID name.
   */
  @NonNull
  public final GLSurfaceView cameraView;

  @NonNull
  public final FrameLayout flSticker;

  @NonNull
  public final BeautySaveControllerView saveController;

  @NonNull
  public final ImageView saveIvBack;

  @NonNull
  public final ConstraintLayout topBar;

  private ActivityBeautySaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull GLSurfaceView cameraView, @NonNull FrameLayout flSticker,
      @NonNull BeautySaveControllerView saveController, @NonNull ImageView saveIvBack,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.flSticker = flSticker;
    this.saveController = saveController;
    this.saveIvBack = saveIvBack;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautySaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation; addView then attaches instead, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_beauty_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautySaveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the view that failed, so a missing save_controller reports that ID, not
    // top_bar.
    missingId: {
      id = R.id.camera_view;
      GLSurfaceView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.fl_sticker;
      FrameLayout flSticker = ViewBindings.findChildViewById(rootView, id);
      if (flSticker == null) {
        break missingId;
      }

      id = R.id.save_controller;
      BeautySaveControllerView saveController = ViewBindings.findChildViewById(rootView, id);
      if (saveController == null) {
        break missingId;
      }

      id = R.id.save_iv_back;
      ImageView saveIvBack = ViewBindings.findChildViewById(rootView, id);
      if (saveIvBack == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityBeautySaveBinding((ConstraintLayout) rootView, cameraView, flSticker,
          saveController, saveIvBack, topBar);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
