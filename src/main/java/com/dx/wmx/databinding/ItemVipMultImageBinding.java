/*
 * View binding for item_vip_mult_image with no data binding layer: bind looks up the two required
 * children by id and fails at once if either is absent, and both inflate overloads go through it.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dx.wmx.widget.RoundAngleImageView;
import com.midebex.pretty.R;

public final class ItemVipMultImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView singleImage;

  @NonNull
  public final TextView title;

  private ItemVipMultImageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView rivSingle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.singleImage = rivSingle;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipMultImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipMultImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false leaves the
    // attaching to the addView call below; attachToParent set to true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_vip_mult_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipMultImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so breaking out of the labeled block leaves id
    // naming the first view not found, for example R.id.tv_title when only riv_single exists.
    missingId: {
      id = R.id.riv_single;
      RoundAngleImageView rivSingle = ViewBindings.findChildViewById(rootView, id);
      if (rivSingle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemVipMultImageBinding((LinearLayout) rootView, rivSingle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
