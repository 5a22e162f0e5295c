/*
 * Binds the beauty_setting_tab_man layout, a FrameLayout holding a divider view and a text view.
 * inflate builds the tree and calls bind. bind finds div first and then text, and throws a
 * NullPointerException naming the first one it cannot find. The holder is created only when both
 * lookups succeed, so neither field is ever null.
 */
package com.midebex.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midebex.pretty.R;

public final class BeautySettingTabManBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /**
   * Typed as a plain View, so only generic View operations are available without a cast.
   */
  @NonNull public final View div;

  @NonNull public final AppCompatTextView text;

  private BeautySettingTabManBinding(@NonNull FrameLayout rootView, @NonNull View div,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.div = div;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautySettingTabManBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautySettingTabManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below instead of the inflater, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.beauty_setting_tab_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautySettingTabManBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // div is checked before text, so a layout lacking both reports div.
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a FrameLayout.
      return new BeautySettingTabManBinding((FrameLayout) rootView, div, text);
    }
    // Maps the recorded id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
