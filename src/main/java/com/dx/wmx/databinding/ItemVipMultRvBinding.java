/*
 * View binding for item_vip_mult_rv, whose root is a ConstraintLayout with three required
 * children: a RecyclerView, a title and a delimiter view. The inflate overloads create the tree
 * detached and hand it to bind, which either returns a binding with every field filled or throws
 * an exception naming the first missing id.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midebex.pretty.R;

public final class ItemVipMultRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from rv_item_vip, the same id that the rv2 binding exposes as goodsList, but looked up
   * here under this layout's own root.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final View delimiter;

  private ItemVipMultRvBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvItemVip,
      @NonNull TextView tvTitle, @NonNull View vDelimiter) {
    this.rootView = rootView;
    this.list = rvItemVip;
    this.title = tvTitle;
    this.delimiter = vDelimiter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipMultRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipMultRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_mult_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipMultRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in the order rv_item_vip, tv_title, v_delimiter; if tv_title is missing, id
      // is left at R.id.tv_title for the message below.
      id = R.id.rv_item_vip;
      RecyclerView rvItemVip = ViewBindings.findChildViewById(rootView, id);
      if (rvItemVip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_delimiter;
      View vDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (vDelimiter == null) {
        break missingId;
      }

      return new ItemVipMultRvBinding((ConstraintLayout) rootView, rvItemVip, tvTitle, vDelimiter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
