/*
 * Abstract data-binding type for one sticker cell, exposing its download icon and sticker image.
 * inflate goes through ViewDataBinding.inflateInternal, and bind goes through ViewDataBinding.bind
 * with this layout's id. The two fields are set once, through the protected constructor.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.pretty.R;

/**
 * Data-binding base for item_beauty_stick, one sticker cell. ItemBeautyStickBindingImpl fills the fields; the
 * layout's root carries the tag layout/item_beauty_stick_0 that DataBindingUtil.bind looks for.
 */
public abstract class ItemBeautyStickBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView stickImage;

  protected ItemBeautyStickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downloadIcon, ImageView stickImage) {
    // _localFieldCount tells the base how many observable fields to track;
    // ItemBeautyStickBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadIcon = downloadIcon;
    this.stickImage = stickImage;
  }

  @NonNull
  public static ItemBeautyStickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautyStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_beauty_stick, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  public static ItemBeautyStickBinding bind(@NonNull View view) {
    // The layout id lets the data-binding lookup check the view's tag. The result is cast without
    // a check, so the view must be the root of an item_beauty_stick layout.
    return (ItemBeautyStickBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_beauty_stick);
  }
}
