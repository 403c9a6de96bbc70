/*
 * Concrete binding for item_showcase_left2_right1 that resolves its views by id and tracks a
 * pending rebind. mapBindings walks the root into a 5-slot array: slot 0 is the root and slots 1
 * to 4 come from sViewsWithIds. The private constructor casts those slots into the parent's
 * fields. No variables or observables exist, so executeBindings only zeroes mDirtyFlags.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ItemShowcaseLeft2Right1BindingImpl extends ItemShowcaseLeft2Right1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to its array slot; for example, R.id.showcaseLeft2 takes slot 3
    // and becomes the showcaseLeft2 field.
    sViewsWithIds.put(R.id.guideline, 1);
    sViewsWithIds.put(R.id.showcaseLeft1, 2);
    sViewsWithIds.put(R.id.showcaseLeft2, 3);
    sViewsWithIds.put(R.id.showcaseRight1, 4);
  }

  /**
   * Starts fully set, so a pending rebind is reported even before invalidateAll. Reads and writes
   * happen under the instance lock.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemShowcaseLeft2Right1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemShowcaseLeft2Right1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (com.zhpan.bannerview.BannerViewPager) bindings[2]
        , (com.zhpan.bannerview.BannerViewPager) bindings[3]
        , (com.zhpan.bannerview.BannerViewPager) bindings[4]
    );
    ((View) bindings[0]).setTag(null);
    // Saves this binding as a tag on the root, so DataBindingUtil can return this instance for
    // that root.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which clears the flag set just above.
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
    // No variables are declared, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
