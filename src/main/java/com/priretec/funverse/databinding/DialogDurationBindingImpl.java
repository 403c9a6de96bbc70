/*
 * Builds a DialogDurationBinding from an inflated view tree. sViewsWithIds numbers the nine views
 * with ids 1 to 9 in layout order, and mapBindings gathers them into a ten-slot array with the
 * root at 0. The constructor then casts each slot to its widget type for the superclass. No
 * variables or observed fields exist, so mDirtyFlags is the only state; invalidateAll raises it
 * and executeBindings clears it under the object's lock.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class DialogDurationBindingImpl extends DialogDurationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Values are indexes into the mapBindings array and must be unique; 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.rvDuration, 2);
    sViewsWithIds.put(R.id.ivBalanceCoin, 3);
    sViewsWithIds.put(R.id.tvBalance, 4);
    sViewsWithIds.put(R.id.tvPriceLabel, 5);
    sViewsWithIds.put(R.id.ivPriceCoin, 6);
    sViewsWithIds.put(R.id.tvPrice, 7);
    sViewsWithIds.put(R.id.btnCancel, 8);
    sViewsWithIds.put(R.id.btnBuy, 9);
  }

  /**
   * All ones until the constructor stores 0x1, so a rebind reads as pending from the start.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogDurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 10 is nine ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DialogDurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order btnBuy, btnCancel, ivBalanceCoin, ivPriceCoin, rvDuration, tvBalance,
    // tvPrice, tvPriceLabel, tvTitle takes slots 9, 8, 3, 6, 2, 4, 7, 5, 1. Slot 2 must be a
    // RecyclerView, slots 3 and 6 ImageViews, and the rest TextViews, or a cast throws.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
    );
    ((View) bindings[0]).setTag(null);
    // Records this binding on the root once its layout tag is cleared, so bind(view) later returns
    // it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it, and does so outside the lock.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True until executeBindings runs after the latest invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every variableId is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound from expressions, so a pass only clears the flag.
      mDirtyFlags = 0;
    }
  }
}
