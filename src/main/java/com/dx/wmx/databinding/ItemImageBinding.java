/*
 * Abstract data-binding type for one picture in the strip, exposing its ImageView. inflate goes
 * through ViewDataBinding.inflateInternal, and bind goes through ViewDataBinding.bind with
 * item_image's id. The field is set once, through the protected constructor.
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
 * Data-binding base for item_image, an image in the VIP picture strip. ItemImageBindingImpl fills the fields; the
 * layout's root carries the tag layout/item_image_0 that DataBindingUtil.bind looks for.
 */
public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    // _localFieldCount is the number of observable fields the base tracks; ItemImageBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_image, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  public static ItemImageBinding bind(@NonNull View view) {
    // The result is cast unchecked, so the view must be the root of an item_image layout.
    return (ItemImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_image);
  }
}
