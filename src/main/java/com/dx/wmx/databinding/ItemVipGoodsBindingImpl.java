/*
 * Concrete binding for item_vip_goods: the constructor maps the tree into ten slots and passes all
 * of them, root included, to the base class in its parameter order. The layout has no variables or
 * observable fields, so the only state is a dirty flag, which invalidateAll sets, executeBindings
 * clears and hasPendingBindings tests for a nonzero value.
 */
package com.dx.wmx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midebex.pretty.R;

public class ItemVipGoodsBindingImpl extends ItemVipGoodsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids take slots 1 to 9 because slot 0 holds the root; for example, btv_view at 7 becomes
    // bindings[7], which is the first view argument passed to the constructor.
    sViewsWithIds.put(R.id.shadow_container, 1);
    sViewsWithIds.put(R.id.v_bg, 2);
    sViewsWithIds.put(R.id.iv_grab, 3);
    sViewsWithIds.put(R.id.tv_type, 4);
    sViewsWithIds.put(R.id.tv_money, 5);
    sViewsWithIds.put(R.id.tv_original_price, 6);
    sViewsWithIds.put(R.id.btv_view, 7);
    sViewsWithIds.put(R.id.v_space, 8);
    sViewsWithIds.put(R.id.tv_tag, 9);
  }
  private long mDirtyFlags = -1L;

  public ItemVipGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 10 covers slot 0 plus the nine ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemVipGoodsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dx.wmx.widget.BubbleTextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (com.dx.wmx.view.ShadowContainer) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.Space) bindings[8]
        );
    // Unlike the evaluate binding, this class has no separate root field; the root is reached
    // through constraintRoot, and its tag is cleared before setRootTag records this binding on
    // root.
    this.constraintRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for any id and ignores the value, because this layout declares no variables.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
