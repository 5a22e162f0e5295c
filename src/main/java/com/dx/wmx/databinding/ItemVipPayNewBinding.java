/*
 * Binds the root and six required children of a second payment-item layout rooted at a
 * ConstraintLayout. The single-argument inflate delegates to the three-argument one, which
 * inflates the layout and passes the root to bind. Bind either returns a fully populated instance
 * or throws, naming the first missing child. Instances hold only the view references given to the
 * private constructor.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midebex.pretty.R;

public final class ItemVipPayNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final TextView couponContent;

  @NonNull
  public final ImageView ivPayNow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Reached only from bind, after all six lookups have succeeded.
   */
  private ItemVipPayNewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCoupon,
      @NonNull TextView couponContent, @NonNull ImageView ivPayNow, @NonNull TextView title,
      @NonNull TextView tvPayNow, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.clCoupon = clCoupon;
    this.couponContent = couponContent;
    this.ivPayNow = ivPayNow;
    this.title = title;
    this.tvPayNow = tvPayNow;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and addView applies attachToParent instead, so
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_vip_pay_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPayNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order cl_coupon, coupon_content, iv_pay_now, title, tv_pay_now,
    // tv_protocol. If both coupon_content and title were absent, only coupon_content would be
    // named, because the break happens at the first failure.
    missingId: {
      id = R.id.cl_coupon;
      ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.coupon_content;
      TextView couponContent = ViewBindings.findChildViewById(rootView, id);
      if (couponContent == null) {
        break missingId;
      }

      id = R.id.iv_pay_now;
      ImageView ivPayNow = ViewBindings.findChildViewById(rootView, id);
      if (ivPayNow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_pay_now;
      TextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemVipPayNewBinding((ConstraintLayout) rootView, clCoupon, couponContent, ivPayNow,
          title, tvPayNow, tvProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
