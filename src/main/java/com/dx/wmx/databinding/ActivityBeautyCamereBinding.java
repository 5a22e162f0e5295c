/*
 * Ties the beauty camera layout, R.layout.activity_beauty_camere, to fourteen typed view fields,
 * including a GLSurfaceView and two custom views from the beauty module. Both inflate overloads
 * end in bind, which finds every required child by ID and passes them to the private constructor,
 * so an instance exists only when all fourteen views were found. If one is missing, bind throws a
 * NullPointerException naming the first absent ID instead of returning.
 */
package com.dx.wmx.databinding;

import android.opengl.GLSurfaceView;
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

import com.midebex.beauty.ui.camera.BeautyCameraControllerView;
import com.midebex.beauty.ui.camera.CameraGridView;
import com.midebex.pretty.R;

public final class ActivityBeautyCamereBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BeautyCameraControllerView beautyCameraController;

  @NonNull
  public final CameraGridView cameraGrid;

  @NonNull
  public final ImageView cameraSwitch;

  @NonNull
  public final GLSurfaceView cameraView;

  @NonNull
  public final ConstraintLayout clActions;

  @NonNull
  public final ConstraintLayout clPre;

  /**
   * Filled from the view with ID close and exposed under the name closeButton.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout flSticker;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivSavePic;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvBeautyAgain;

  @NonNull
  public final TextView tvRetakePic;

  /**
   * Takes views that bind has already checked for null; being private, it leaves no other way to
   * build a partly filled binding.
   */
  private ActivityBeautyCamereBinding(@NonNull ConstraintLayout rootView,
      @NonNull BeautyCameraControllerView beautyCameraController,
      @NonNull CameraGridView cameraGrid, @NonNull ImageView cameraSwitch,
      @NonNull GLSurfaceView cameraView, @NonNull ConstraintLayout clActions,
      @NonNull ConstraintLayout clPre, @NonNull ImageView close, @NonNull FrameLayout flSticker,
      @NonNull ImageView ivPre, @NonNull ImageView ivPreview, @NonNull ImageView ivSavePic,
      @NonNull ConstraintLayout topBar, @NonNull TextView tvBeautyAgain,
      @NonNull TextView tvRetakePic) {
    this.rootView = rootView;
    this.beautyCameraController = beautyCameraController;
    this.cameraGrid = cameraGrid;
    this.cameraSwitch = cameraSwitch;
    this.cameraView = cameraView;
    this.clActions = clActions;
    this.clPre = clPre;
    this.closeButton = close;
    this.flSticker = flSticker;
    this.ivPre = ivPre;
    this.ivPreview = ivPreview;
    this.ivSavePic = ivSavePic;
    this.topBar = topBar;
    this.tvBeautyAgain = tvBeautyAgain;
    this.tvRetakePic = tvRetakePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautyCamereBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautyCamereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params; the view is added by hand
    // next, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_beauty_camere, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityBeautyCamereBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as a jump target: each lookup writes id first, so any break exits
    // with id on the view that was not found.
    missingId: {
      id = R.id.beauty_camera_controller;
      // findChildViewById returns null when no view has this ID; a view of a different class fails
      // the typed assignment with ClassCastException instead of the missing-view error.
      BeautyCameraControllerView beautyCameraController = ViewBindings.findChildViewById(rootView, id);
      if (beautyCameraController == null) {
        break missingId;
      }

      id = R.id.camera_grid;
      CameraGridView cameraGrid = ViewBindings.findChildViewById(rootView, id);
      if (cameraGrid == null) {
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

      id = R.id.cl_actions;
      ConstraintLayout clActions = ViewBindings.findChildViewById(rootView, id);
      if (clActions == null) {
        break missingId;
      }

      id = R.id.cl_pre;
      ConstraintLayout clPre = ViewBindings.findChildViewById(rootView, id);
      if (clPre == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fl_sticker;
      FrameLayout flSticker = ViewBindings.findChildViewById(rootView, id);
      if (flSticker == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_save_pic;
      ImageView ivSavePic = ViewBindings.findChildViewById(rootView, id);
      if (ivSavePic == null) {
        break missingId;
      }

      // top_bar is expected here as a ConstraintLayout, while in the about layout the same ID name
      // is bound as a LinearLayout.
      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_beauty_again;
      TextView tvBeautyAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautyAgain == null) {
        break missingId;
      }

      id = R.id.tv_retake_pic;
      TextView tvRetakePic = ViewBindings.findChildViewById(rootView, id);
      if (tvRetakePic == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ActivityBeautyCamereBinding((ConstraintLayout) rootView, beautyCameraController,
          cameraGrid, cameraSwitch, cameraView, clActions, clPre, close, flSticker, ivPre,
          ivPreview, ivSavePic, topBar, tvBeautyAgain, tvRetakePic);
    }
    // Turns the numeric id into its resource name, so a missing iv_preview yields a message naming
    // its id/iv_preview entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
