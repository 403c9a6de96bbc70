/*
 * Binds the hot-top robot item layout. The constructor collects nine views through mapBindings
 * (the root plus eight with ids), passes eight of them to the superclass and marks the binding
 * dirty. setItem, or setVariable with BR.item, stores an AiRobotBean. executeBindings only clears
 * the dirty flags, so this class never writes a view from the bean.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ItemHotTopRobotBindingImpl extends ItemHotTopRobotBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarImage, 1);
    sViewsWithIds.put(R.id.headerImage, 2);
    sViewsWithIds.put(R.id.nickNameText, 3);
    sViewsWithIds.put(R.id.officialText, 4);
    sViewsWithIds.put(R.id.unlockNumText, 5);
    sViewsWithIds.put(R.id.collectNumText, 6);
    sViewsWithIds.put(R.id.commentNumText, 7);
    sViewsWithIds.put(R.id.clickView, 8);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemHotTopRobotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the size of the array: the root at index 0 plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemHotTopRobotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's order, not the index order. Index 8
    // (clickView) is passed second, and indices 6 and 7 (the collect and comment counts) come
    // before index 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
    );
    ((View) bindings[0]).setTag(null);
    // Once the root's layout tag is cleared, this stores the binding on the root so the binding
    // can be found again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because executeBindings never tests which bit is set. requestRebind then
      // schedules executeBindings for a later frame.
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
    // Any other variable id is refused with false and nothing is stored.
    if (BR.item == variableId) {
      setItem((com.priretec.funverse.bean.AiRobotBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.priretec.funverse.bean.AiRobotBean item) {
    // Only keeps the reference. No dirty bit is set, no rebind is requested, and executeBindings
    // reads nothing from mItem.
    this.mItem = item;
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
