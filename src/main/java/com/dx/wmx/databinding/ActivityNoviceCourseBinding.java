/*
 * Binds the novice course layout, whose root is a horizontal scroll view holding one required
 * linear container. inflate creates the tree and optionally attaches it, then bind casts the root
 * and looks up the container, throwing with the container's resource name if it is absent.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dx.wmx.view.NoGestureHScrollView;
import com.midebex.pretty.R;

public final class ActivityNoviceCourseBinding implements ViewBinding {
  @NonNull
  private final NoGestureHScrollView rootView;

  @NonNull
  public final NoGestureHScrollView horizontalScroll;

  @NonNull
  public final LinearLayout llContainer;

  private ActivityNoviceCourseBinding(@NonNull NoGestureHScrollView rootView,
      @NonNull NoGestureHScrollView horizontalScroll, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.horizontalScroll = horizontalScroll;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public NoGestureHScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoviceCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoviceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_novice_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoviceCourseBinding bind(@NonNull View rootView) {
    // The root view itself is the horizontal scroll view.
    NoGestureHScrollView horizontalScroll = (NoGestureHScrollView) rootView;

    int id;
    // The root cast above runs before this lookup, so a root that is not a NoGestureHScrollView
    // throws ClassCastException before any id is checked.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // rootView and horizontalScroll receive the same object, so getRoot and the horizontalScroll
      // field refer to one view.
      return new ActivityNoviceCourseBinding((NoGestureHScrollView) rootView, horizontalScroll,
          llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
