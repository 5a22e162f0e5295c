/*
 * Ties the about-screen layout to typed fields: inflate builds the tree from
 * R.layout.activity_about and passes its root to bind, which finds each required child by ID and
 * hands them to the private constructor. Instances come only from bind, so every public field is
 * non-null once one exists, and a missing child aborts with a NullPointerException naming its
 * resource.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midebex.pretty.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutAppName;

  @NonNull
  public final TextView aboutAppVersion;

  @NonNull
  public final ImageView imageBack;

  /**
   * Here top_bar is a LinearLayout, while the beauty layouts use the same ID name for a
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvUpdate;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutAppName,
      @NonNull TextView aboutAppVersion, @NonNull ImageView iamgeBack,
      @NonNull LinearLayout topBar, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.aboutAppName = aboutAppName;
    this.aboutAppVersion = aboutAppVersion;
    // The iamgeBack argument, looked up under R.id.iamge_back, becomes the imageBack field.
    this.imageBack = iamgeBack;
    this.topBar = topBar;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; attaching happens by hand next,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical ID order and set id before each check, so a break leaves id on
    // the first absent view; for example, with about_app_version missing, the message names that
    // resource.
    missingId: {
      id = R.id.about_app_name;
      TextView aboutAppName = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppName == null) {
        break missingId;
      }

      id = R.id.about_app_version;
      TextView aboutAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppVersion == null) {
        break missingId;
      }

      id = R.id.iamge_back;
      ImageView iamgeBack = ViewBindings.findChildViewById(rootView, id);
      if (iamgeBack == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new ActivityAboutBinding((RelativeLayout) rootView, aboutAppName, aboutAppVersion,
          iamgeBack, topBar, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
