/*
 * Connects the activity_live_main layout to typed fields. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and passes the root to bind. bind looks up each
 * required child by id and builds an immutable holder. The top view must be a FrameLayout and is
 * exposed twice, through getRoot and through the root field. A missing child makes bind throw a
 * NullPointerException naming the resource, so a caller gets either every view or none.
 */
package com.midebex.beauty.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midebex.pretty.R;

public final class ActivityLiveMainBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as the public root field.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final RelativeLayout bottomContainer;

  /**
   * Not looked up by id: bind stores the top view itself here.
   */
  @NonNull public final FrameLayout root;

  @NonNull public final GLSurfaceView textureView;

  @NonNull public final ViewStub vsLowMask;

  private ActivityLiveMainBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull FrameLayout root,
      @NonNull GLSurfaceView textureView, @NonNull ViewStub vsLowMask) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.root = root;
    this.textureView = textureView;
    this.vsLowMask = vsLowMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the layout parameters of the top view are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching is requested, so the parent only supplies layout
    // parameters and the addView below does the attaching; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveMainBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bottomContainer;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.textureView;
      GLSurfaceView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.vsLowMask;
      ViewStub vsLowMask = ViewBindings.findChildViewById(rootView, id);
      if (vsLowMask == null) {
        break missingId;
      }

      return new ActivityLiveMainBinding((FrameLayout) rootView, bottomContainer, root, textureView,
          vsLowMask);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
