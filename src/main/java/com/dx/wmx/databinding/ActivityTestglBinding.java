/*
 * Binds the activity_testgl layout, whose root view is also its only bound view: inflate builds
 * the tree, and bind wraps the root with no child lookups.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midebex.pretty.R;

public final class ActivityTestglBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentGl;

  private ActivityTestglBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentGl) {
    this.rootView = rootView;
    this.contentGl = contentGl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestglBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_testgl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestglBinding bind(@NonNull View rootView) {
    // Without this check, the casts below would pass null through, and the binding would hold null
    // in fields marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentGl is not looked up; it is the root view itself, so both fields refer to the same
    // LinearLayout. A root of another type throws ClassCastException here.
    LinearLayout contentGl = (LinearLayout) rootView;

    return new ActivityTestglBinding((LinearLayout) rootView, contentGl);
  }
}
