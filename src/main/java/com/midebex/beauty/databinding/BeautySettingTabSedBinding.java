/*
 * Binds the beauty_setting_tab_sed layout, a FrameLayout with a single text view. inflate creates
 * the tree and forwards it to bind. bind looks up the text child and wraps it together with the
 * root. If the child is absent, bind throws a NullPointerException naming its id instead of
 * returning a holder with a null field.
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

public final class BeautySettingTabSedBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final AppCompatTextView text;

  /**
   * Private; the only path to an instance is bind, after its lookup has succeeded.
   */
  private BeautySettingTabSedBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautySettingTabSedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautySettingTabSedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below attaches, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.beauty_setting_tab_sed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautySettingTabSedBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The id is stored before the lookup so the failure path can name it.
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a FrameLayout.
      return new BeautySettingTabSedBinding((FrameLayout) rootView, text);
    }
    // Resolves the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
