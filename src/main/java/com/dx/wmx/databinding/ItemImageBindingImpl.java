/*
 * Maps the picture cell's views once through mapBindings and passes the ImageView to the base.
 * mDirtyFlags records a pending rebind: invalidateAll sets it to 1 and schedules a rebind,
 * executeBindings sets it back to 0, and hasPendingBindings reads it. Each of these locks on this.
 */
package com.dx.wmx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.midebex.pretty.R;

/**
 * Binding with no variables: it only finds the views of item_image once and keeps them.
 */
public class ItemImageBindingImpl extends ItemImageBinding {
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root (found by its tag), the ids take the slots after it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_view, 1);
  }
  /**
   * -1 marks everything dirty until the constructor's invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  public ItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: slot 0 for the root and slot 1 for image_view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // The root's layout tag is cleared just before setRootTag, once mapBindings no longer needs
    // it. invalidateAll then queues the first bind pass, which only clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
