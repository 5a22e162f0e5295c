/*
 * Binds the item_beuty layout, a LinearLayout holding an image view and a text view. inflate
 * builds the tree and calls bind. bind finds h1 and then h2 by id and reuses the top view itself
 * as rootLayout, so getRoot and rootLayout return the same object. If a child is missing, a
 * NullPointerException names the first missing id.
 */
package com.midebex.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midebex.pretty.R;

public final class ItemBeutyBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView h1;

  @NonNull public final TextView h2;

  /**
   * Not found by id: bind stores the top view here.
   */
  @NonNull public final LinearLayout rootLayout;

  private ItemBeutyBinding(@NonNull LinearLayout rootView, @NonNull ImageView h1,
      @NonNull TextView h2, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.h1 = h1;
    this.h2 = h2;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeutyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_beuty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeutyBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // h1 is checked before h2, so when both are absent the message names h1.
      id = R.id.h1;
      ImageView h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.h2;
      TextView h2 = ViewBindings.findChildViewById(rootView, id);
      if (h2 == null) {
        break missingId;
      }

      // The top view doubles as rootLayout; the cast throws ClassCastException if it is not a
      // LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemBeutyBinding((LinearLayout) rootView, h1, h2, rootLayout);
    }
    // Turns the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
