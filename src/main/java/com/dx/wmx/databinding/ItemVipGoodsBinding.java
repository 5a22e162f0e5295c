/*
 * Exposes the ten views of the item_vip_goods layout as final fields and provides the same inflate
 * and bind factories as the evaluate binding, each ending in a data binding library call keyed by
 * R.layout.item_vip_goods. The objects are built by ItemVipGoodsBindingImpl, which takes each view
 * from a mapped slot array and passes it to this constructor by position.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dx.wmx.view.ShadowContainer;
import com.dx.wmx.widget.BubbleTextView;
import com.midebex.pretty.R;

public abstract class ItemVipGoodsBinding extends ViewDataBinding {
  @NonNull
  public final BubbleTextView bubbleTextView;

  /**
   * Set from slot 0 of the mapped array in ItemVipGoodsBindingImpl, so this field is the layout's
   * root view, not a child.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView grabIcon;

  @NonNull
  public final ShadowContainer shadowContainer;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView type;

  /**
   * A second ConstraintLayout, taken from slot 2 (v_bg) and separate from constraintRoot.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final Space space;

  /**
   * The parameters are named after the layout ids and listed in their alphabetical order, while
   * the fields use other names; the subclass passes the views by position, so any reordering here
   * must be matched there.
   */
  protected ItemVipGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleTextView btvView, ConstraintLayout clRoot, ImageView ivGrab,
      ShadowContainer shadowContainer, TextView tvMoney, TextView tvOriginalPrice, TextView tvTag,
      TextView tvType, ConstraintLayout vBg, Space vSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleTextView = btvView;
    this.constraintRoot = clRoot;
    this.grabIcon = ivGrab;
    this.shadowContainer = shadowContainer;
    this.money = tvMoney;
    this.originalPrice = tvOriginalPrice;
    this.tag = tvTag;
    this.type = tvType;
    this.background = vBg;
    this.space = vSpace;
  }

  @NonNull
  public static ItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, the view tree comes back detached; with a root and
    // true, the inflater attaches it to that root.
    return ViewDataBinding.<ItemVipGoodsBinding>inflateInternal(inflater, R.layout.item_vip_goods, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVipGoodsBinding>inflateInternal(inflater, R.layout.item_vip_goods, null, false, component);
  }

  public static ItemVipGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVipGoodsBinding)bind(component, view, R.layout.item_vip_goods);
  }
}
