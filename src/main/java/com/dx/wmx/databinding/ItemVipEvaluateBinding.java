/*
 * Holds typed references to the six views of the item_vip_evaluate layout and offers static
 * factories that either inflate that layout or wrap a view that is already inflated. Each inflate
 * and bind overload ends in a data binding library call keyed by R.layout.item_vip_evaluate, using
 * the default component unless one is passed in. The objects returned are built by
 * ItemVipEvaluateBindingImpl, which fills the fields through this constructor.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.pretty.R;

public abstract class ItemVipEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView ask;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View line;

  /**
   * The view parameters arrive in the order the subclass supplies them, and each one is stored
   * once; because the fields are final, the views cannot be swapped after construction.
   */
  protected ItemVipEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserIcon, TextView tvAnswer, TextView tvAsk, TextView tvQuestionTitle,
      TextView tvUserName, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userIcon = ivUserIcon;
    this.answer = tvAnswer;
    this.ask = tvAsk;
    this.questionTitle = tvQuestionTitle;
    this.userName = tvUserName;
    this.line = vLine;
  }

  @NonNull
  public static ItemVipEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipEvaluateBinding>inflateInternal(inflater, R.layout.item_vip_evaluate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVipEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, because root is null and attachToRoot is false, so the caller must
    // add the returned root view itself.
    return ViewDataBinding.<ItemVipEvaluateBinding>inflateInternal(inflater, R.layout.item_vip_evaluate, null, false, component);
  }

  public static ItemVipEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_vip_evaluate; the layout id tells the
    // library which binding to build.
    return (ItemVipEvaluateBinding)bind(component, view, R.layout.item_vip_evaluate);
  }
}
