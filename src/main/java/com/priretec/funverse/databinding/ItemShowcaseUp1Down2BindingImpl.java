/*
 * Concrete binding for item_showcase_up1_down2 that resolves its views by id and tracks a pending
 * rebind. mapBindings fills a 6-slot array, with slot 0 as the root and slots 1 to 5 following the
 * layout order in sViewsWithIds. The private constructor reorders those slots into the parent's
 * alphabetical argument list. No variables or observables are bound, so executeBindings only
 * clears mDirtyFlags.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ItemShowcaseUp1Down2BindingImpl extends ItemShowcaseUp1Down2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow layout order: guideline 1, showcaseUp1 2, barrierTop 3, showcaseDown1 4,
    // showcaseDown2 5.
    sViewsWithIds.put(R.id.guideline, 1);
    sViewsWithIds.put(R.id.showcaseUp1, 2);
    sViewsWithIds.put(R.id.barrierTop, 3);
    sViewsWithIds.put(R.id.showcaseDown1, 4);
    sViewsWithIds.put(R.id.showcaseDown2, 5);
  }

  /**
   * Starts with every bit set, so a rebind counts as pending from the start. Reads and writes are
   * under the instance lock.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemShowcaseUp1Down2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemShowcaseUp1Down2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The first argument comes from slot 3, because barrierTop sorts first but sits third in the
    // layout. If a slot is swapped, for example slot 2 cast to Barrier, a ClassCastException is
    // thrown.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (com.zhpan.bannerview.BannerViewPager) bindings[4]
        , (com.zhpan.bannerview.BannerViewPager) bindings[5]
        , (com.zhpan.bannerview.BannerViewPager) bindings[2]
    );
    ((View) bindings[0]).setTag(null);
    // Stores this binding as the root's tag, so DataBindingUtil can return this instance for that
    // root.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which clears the flag set above.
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
    // The layout has no variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (0 local fields), so this never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
