/*
 * Wraps layout_control_face_beauty, whose root is itself a FaceBeautyControlView, so the binding
 * holds only that root and looks up no children.
 */
package com.midebex.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midebex.beauty.ui.FaceBeautyControlView;

import com.midebex.pretty.R;

public final class LayoutControlFaceBeautyBinding implements ViewBinding {
  @NonNull
  private final FaceBeautyControlView rootView;

  private LayoutControlFaceBeautyBinding(@NonNull FaceBeautyControlView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FaceBeautyControlView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlFaceBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlFaceBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root rather than parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_control_face_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlFaceBeautyBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, a null root is rejected here with a NullPointerException
    // whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new LayoutControlFaceBeautyBinding((FaceBeautyControlView) rootView);
  }
}
