/*
 * Binds the activity_subscription layout. inflate builds the view tree from that layout without
 * attaching it, adds it to a parent if asked, then hands the root to bind. bind looks up twenty
 * required children by id in a fixed order. Once all are found, it passes them and the root, cast
 * to ConstraintLayout, to the private constructor, which stores them in final fields. The first
 * lookup that returns null skips the constructor and ends in a NullPointerException naming that
 * id, so callers get either a complete binding or that exception.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midebex.pretty.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final ImageView iamgeBack;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final View topBar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvDebitMethod;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvPackageType;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvRenewalTime;

  @NonNull
  public final TextView tvSubscribeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind (directly or through inflate), after every argument
   * has been checked non-null.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clContent, @NonNull Guideline gl1,
      @NonNull Guideline gl2, @NonNull ImageView iamgeBack, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivBg,
      @NonNull LinearLayout llEmpty, @NonNull View topBar, @NonNull TextView tvAction,
      @NonNull TextView tvBottom, @NonNull TextView tvDebitMethod, @NonNull TextView tvPackagePrice,
      @NonNull TextView tvPackageType, @NonNull TextView tvPayWay, @NonNull TextView tvRenewalTime,
      @NonNull TextView tvSubscribeTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.iamgeBack = iamgeBack;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivBg = ivBg;
    this.llEmpty = llEmpty;
    this.topBar = topBar;
    this.tvAction = tvAction;
    this.tvBottom = tvBottom;
    this.tvDebitMethod = tvDebitMethod;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPackageType = tvPackageType;
    this.tvPayWay = tvPayWay;
    this.tvRenewalTime = tvRenewalTime;
    this.tvSubscribeTitle = tvSubscribeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from inside this labeled block jumps past the constructor call to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.cl_bottom;
      // findChildViewById returns null when no view below rootView has the id; the assignment
      // casts the result to ConstraintLayout.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.iamge_back;
      ImageView iamgeBack = ViewBindings.findChildViewById(rootView, id);
      if (iamgeBack == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_debit_method;
      TextView tvDebitMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvDebitMethod == null) {
        break missingId;
      }

      id = R.id.tv_package_price;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_package_type;
      TextView tvPackageType = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageType == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_renewal_time;
      TextView tvRenewalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalTime == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_title;
      TextView tvSubscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. Arguments must follow the constructor's
      // parameter order: the nine TextView arguments share a type, so swapping two would compile
      // but bind the wrong views.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, clBottom, clContent, gl1,
          gl2, iamgeBack, iv1, iv2, iv3, ivBg, llEmpty, topBar, tvAction, tvBottom, tvDebitMethod,
          tvPackagePrice, tvPackageType, tvPayWay, tvRenewalTime, tvSubscribeTitle, tvTitle);
    }
    // Example: if cl_bottom and cl_content exist but gl1 does not, the break leaves id equal to
    // R.id.gl1. getResourceName turns that into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
