/*
 * Wraps list_item_control_title_image_square, a FrameLayout root with two ImageViews, a TextView
 * and one more view, and exposes them as final fields. inflate creates the row and passes it to
 * bind. bind looks each one up by id, building the binding only when all four exist. The fields
 * are filled from ids with different names: iconOne from image_two, iconTwo from icon and footer
 * from overlay.
 */
package com.midebex.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midebex.pretty.R;

public final class ListItemControlTitleImageSquareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView title;

  @NonNull
  public final View footer;

  private ListItemControlTitleImageSquareBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull TextView title,
      @NonNull View footer) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.title = title;
    this.footer = footer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemControlTitleImageSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemControlTitleImageSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the row's root instead of parent; attaching is done
    // separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_control_title_image_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemControlTitleImageSquareBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress; if title is missing, for example, the
    // block exits with id set to title and the message names it.
    missingId: {
      // iconOne is read from the view with id image_two, not from an icon_one id.
      id = R.id.image_two;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // footer is filled from the view with id overlay, so the layout needs an overlay id, not a
      // footer id, for bind to succeed.
      id = R.id.overlay;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all four
      // lookups succeed.
      return new ListItemControlTitleImageSquareBinding((FrameLayout) rootView, iconOne, iconTwo,
          title, footer);
    }
    // The failure is reported as a NullPointerException carrying the full resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
