/*
 * Wraps one inflated payment-item layout and exposes its twelve required child views as final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in the
 * three-argument one, which inflates the layout and hands the root to bind. Bind resolves every
 * child by id and either builds the object or throws. Once built, an instance holds only these
 * references, so it keeps no other state and needs no further setup before use.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dx.wmx.view.ShadowContainer;
import com.midebex.pretty.R;

public final class ItemVipPayBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, kept private and exposed through getRoot, which narrows
   * the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowContainer cardRoot;

  @NonNull
  public final Guideline glHalf;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivCheckAli;

  @NonNull
  public final ImageView ivCheckWx;

  @NonNull
  public final ImageView scWx;

  @NonNull
  public final TextView tvMoney;

  /**
   * Declared as ImageView despite the tv prefix, so only ImageView methods apply to it without a
   * cast.
   */
  @NonNull
  public final ImageView tvPayNow;

  @NonNull
  public final View vAliClick;

  @NonNull
  public final View vPadding;

  @NonNull
  public final Space vSpace;

  @NonNull
  public final View vWxClick;

  /**
   * Private, so instances come only from bind, which passes nothing it has not already checked for
   * null.
   */
  private ItemVipPayBinding(@NonNull LinearLayout rootView, @NonNull ShadowContainer cardRoot,
      @NonNull Guideline glHalf, @NonNull ImageView ivAlipay, @NonNull ImageView ivCheckAli,
      @NonNull ImageView ivCheckWx, @NonNull ImageView scWx, @NonNull TextView tvMoney,
      @NonNull ImageView tvPayNow, @NonNull View vAliClick, @NonNull View vPadding,
      @NonNull Space vSpace, @NonNull View vWxClick) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.glHalf = glHalf;
    this.ivAlipay = ivAlipay;
    this.ivCheckAli = ivCheckAli;
    this.ivCheckWx = ivCheckWx;
    this.scWx = scWx;
    this.tvMoney = tvMoney;
    this.tvPayNow = tvPayNow;
    this.vAliClick = vAliClick;
    this.vPadding = vPadding;
    this.vSpace = vSpace;
    this.vWxClick = vWxClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done
    // separately with addView, so attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call, with id
    // still holding the id that failed. The success path returns from inside the block, so
    // reaching the code after it always means a child was missing.
    missingId: {
      id = R.id.card_root;
      // findChildViewById searches only the views under rootView, so the root itself never matches
      // card_root.
      ShadowContainer cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.gl_half;
      Guideline glHalf = ViewBindings.findChildViewById(rootView, id);
      if (glHalf == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_check_ali;
      ImageView ivCheckAli = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAli == null) {
        break missingId;
      }

      id = R.id.iv_check_wx;
      ImageView ivCheckWx = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckWx == null) {
        break missingId;
      }

      id = R.id.sc_wx;
      ImageView scWx = ViewBindings.findChildViewById(rootView, id);
      if (scWx == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_now;
      ImageView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.v_ali_click;
      View vAliClick = ViewBindings.findChildViewById(rootView, id);
      if (vAliClick == null) {
        break missingId;
      }

      id = R.id.v_padding;
      View vPadding = ViewBindings.findChildViewById(rootView, id);
      if (vPadding == null) {
        break missingId;
      }

      id = R.id.v_space;
      Space vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.v_wx_click;
      View vWxClick = ViewBindings.findChildViewById(rootView, id);
      if (vWxClick == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayout; any other root type
      // raises ClassCastException here, even though every child was found.
      return new ItemVipPayBinding((LinearLayout) rootView, cardRoot, glHalf, ivAlipay, ivCheckAli,
          ivCheckWx, scWx, tvMoney, tvPayNow, vAliClick, vPadding, vSpace, vWxClick);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing tv_money
    // child is reported by that name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
