/*
 * View binding for item_vip_mult_rv2, holding thirteen child views plus the LinearLayout root.
 * bind looks up each child by id in a fixed order and stops at the first one that is absent,
 * putting its resource name into the exception message. Both inflate overloads inflate the tree
 * detached and then call bind, so a binding that is returned always has every field non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dx.wmx.widget.BubbleTextView;
import com.midebex.pretty.R;

public final class ItemVipMultRv2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleTextView bubbleTextView;

  /**
   * The fields are named differently from their ids: alipayIcon comes from iv_alipay, alipayCheck
   * from iv_check_ali, wechatCheck from iv_check_wx, goodsList from rv_item_vip and wechatScan
   * from sc_wx, so search the layout by these ids, not by the field names.
   */
  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final ImageView alipayCheck;

  @NonNull
  public final ImageView wechatCheck;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final ImageView wechatScan;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView subIntroduction;

  @NonNull
  public final TextView title;

  /**
   * This field and wechatClick are bound from v_ali_click and v_wx_click and typed only as View,
   * so methods of any specific widget class need a cast.
   */
  @NonNull
  public final View alipayClick;

  @NonNull
  public final Space space;

  @NonNull
  public final View wechatClick;

  /**
   * The parameters follow the same alphabetical id order as the lookups in bind, and each one is
   * assigned to exactly one field.
   */
  private ItemVipMultRv2Binding(@NonNull LinearLayout rootView, @NonNull BubbleTextView btvView,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivCheckAli, @NonNull ImageView ivCheckWx,
      @NonNull RecyclerView rvItemVip, @NonNull ImageView scWx, @NonNull TextView tvIntroduction,
      @NonNull TextView tvProtocol, @NonNull TextView tvSubIntroduction, @NonNull TextView tvTitle,
      @NonNull View vAliClick, @NonNull Space vSpace, @NonNull View vWxClick) {
    this.rootView = rootView;
    this.bubbleTextView = btvView;
    this.alipayIcon = ivAlipay;
    this.alipayCheck = ivCheckAli;
    this.wechatCheck = ivCheckWx;
    this.goodsList = rvItemVip;
    this.wechatScan = scWx;
    this.introduction = tvIntroduction;
    this.protocol = tvProtocol;
    this.subIntroduction = tvSubIntroduction;
    this.title = tvTitle;
    this.alipayClick = vAliClick;
    this.space = vSpace;
    this.wechatClick = vWxClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipMultRv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipMultRv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; the explicit addView then attaches the view and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_mult_rv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipMultRv2Binding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it still holds the id that was not
    // found.
    int id;
    missingId: {
      // The lookups run in the alphabetical order of the ids; if both iv_check_wx and tv_title
      // were absent, only iv_check_wx would be reported, because the break skips the remaining
      // lookups.
      id = R.id.btv_view;
      BubbleTextView btvView = ViewBindings.findChildViewById(rootView, id);
      if (btvView == null) {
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

      id = R.id.rv_item_vip;
      RecyclerView rvItemVip = ViewBindings.findChildViewById(rootView, id);
      if (rvItemVip == null) {
        break missingId;
      }

      id = R.id.sc_wx;
      ImageView scWx = ViewBindings.findChildViewById(rootView, id);
      if (scWx == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_sub_introduction;
      TextView tvSubIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvSubIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_ali_click;
      View vAliClick = ViewBindings.findChildViewById(rootView, id);
      if (vAliClick == null) {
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

      // The cast to LinearLayout assumes the inflated root is of that type; any other root type
      // would throw ClassCastException.
      return new ItemVipMultRv2Binding((LinearLayout) rootView, btvView, ivAlipay, ivCheckAli,
          ivCheckWx, rvItemVip, scWx, tvIntroduction, tvProtocol, tvSubIntroduction, tvTitle,
          vAliClick, vSpace, vWxClick);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
