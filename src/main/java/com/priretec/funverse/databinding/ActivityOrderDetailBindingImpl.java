/*
 * Fills ActivityOrderDetailBinding from an inflated activity_order_detail tree. mapBindings uses
 * the id table to put each of the twenty-two views in its own slot of a 23-entry array. The
 * constructor casts those slots into the parent's fields, clears the root's tag, tags the root
 * with this binding and marks itself dirty. With no variables or observed fields, a rebind only
 * resets the dirty flag.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no includes.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 22 follow the order the views are listed in this table; slot 0 is the root view.
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.ivStatus, 2);
    sViewsWithIds.put(R.id.tvStatus, 3);
    sViewsWithIds.put(R.id.tvStatusHint, 4);
    sViewsWithIds.put(R.id.tvConsignee, 5);
    sViewsWithIds.put(R.id.tvConsigneePhone, 6);
    sViewsWithIds.put(R.id.tvConsigneeAddress, 7);
    sViewsWithIds.put(R.id.ivCover, 8);
    sViewsWithIds.put(R.id.tvGoodsName, 9);
    sViewsWithIds.put(R.id.tvGoodsSubTitle, 10);
    sViewsWithIds.put(R.id.tvGoodsPrice, 11);
    sViewsWithIds.put(R.id.tvTotalPrice, 12);
    sViewsWithIds.put(R.id.tvDiscount, 13);
    sViewsWithIds.put(R.id.tvFreight, 14);
    sViewsWithIds.put(R.id.tvActualAmount, 15);
    sViewsWithIds.put(R.id.tvOrderNo, 16);
    sViewsWithIds.put(R.id.tvCreatedAt, 17);
    sViewsWithIds.put(R.id.tvExpress, 18);
    sViewsWithIds.put(R.id.tvService, 19);
    sViewsWithIds.put(R.id.tvCancel, 20);
    sViewsWithIds.put(R.id.tvPay, 21);
    sViewsWithIds.put(R.id.tvReceive, 22);
  }

  /**
   * -1 as a signed long: every bit is set, so the binding starts dirty.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 slots: the root plus the 22 mapped ids. A new view id needs both a table entry and a
    // larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's field order, so slot numbers jump around. For example,
    // tvActualAmount is slot 15 and tvCancel is slot 20, as the table above maps
    // R.id.tvActualAmount to 15 and R.id.tvCancel to 20.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
    );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding, so DataBindingUtil.getBinding(root) can find it.
    setRootTag(root);
    // Marks the binding dirty and schedules its first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One set bit makes hasPendingBindings return true.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit means a pass is pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist in the layout, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change is reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The binding has no data to apply, so clearing the flags under the lock is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
