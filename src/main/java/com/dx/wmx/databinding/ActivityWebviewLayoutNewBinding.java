/*
 * Gives typed access to the web screen layout's root and three views found by id. inflate builds
 * the view tree and passes it to bind. bind looks the ids up in a fixed order and returns a
 * binding only when every one is found; otherwise it throws.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midebex.pretty.R;

/**
 * Views of activity_webview_layout_new: the title bar and the container the web view is added to.
 */
public final class ActivityWebviewLayoutNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CoordinatorLayout webContainer;

  private ActivityWebviewLayoutNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView tvTitle,
      @NonNull CoordinatorLayout webContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tvTitle = tvTitle;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_webview_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewLayoutNewBinding bind(@NonNull View rootView) {
    // The first missing view ends the search; id then names it in the message.
    int id;
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches the views below the root, so a view with this id on the root
      // itself is not found.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_container;
      CoordinatorLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityWebviewLayoutNewBinding((FrameLayout) rootView, backButton, tvTitle,
          webContainer);
    }
    // Example: if back_button is found but tv_title is absent, id still holds R.id.tv_title, so
    // the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
