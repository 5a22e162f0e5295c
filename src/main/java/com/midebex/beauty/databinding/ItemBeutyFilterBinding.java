/*
 * Binds the item_beuty_filter layout, a FrameLayout holding two image views and a plain view.
 * inflate creates the tree and forwards its root to bind. bind looks up btSelect, iv1 and
 * viewUnSelect in that order and passes all three to the private constructor. If any of them is
 * absent, it throws a NullPointerException naming the first missing id. As a result, a returned
 * binding always has all three fields set.
 */
package com.midebex.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midebex.pretty.R;

public final class ItemBeutyFilterBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView btSelect;

  @NonNull public final ImageView iv1;

  /**
   * Typed as a plain View, so only generic View operations such as visibility changes are
   * available without a cast.
   */
  @NonNull public final View viewUnSelect;

  /**
   * Private so that only bind, after its checks, can create a binding.
   */
  private ItemBeutyFilterBinding(@NonNull FrameLayout rootView, @NonNull ImageView btSelect,
      @NonNull ImageView iv1, @NonNull View viewUnSelect) {
    this.rootView = rootView;
    this.btSelect = btSelect;
    this.iv1 = iv1;
    this.viewUnSelect = viewUnSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeutyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeutyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; addView below attaches and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_beuty_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeutyFilterBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The id is stored before each lookup, so the failure path reports whichever of the three
      // views was missing first.
      id = R.id.btSelect;
      ImageView btSelect = ViewBindings.findChildViewById(rootView, id);
      if (btSelect == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.viewUnSelect;
      View viewUnSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewUnSelect == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a FrameLayout.
      return new ItemBeutyFilterBinding((FrameLayout) rootView, btSelect, iv1, viewUnSelect);
    }
    // Resolves the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
