/*
 * Wires the submit-order screen. sViewsWithIds maps its eighteen views with ids to slots 1 to 18,
 * mapBindings fills a 19-entry array with the root in slot 0, and the private constructor hands
 * the slots to the superclass in the order of its single-letter fields. There are no variables,
 * includes or observed fields, so a rebind does nothing beyond clearing mDirtyFlags.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivitySubmitOrderBindingImpl extends ActivitySubmitOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.llAddress, 2);
    sViewsWithIds.put(R.id.tvName, 3);
    sViewsWithIds.put(R.id.tvPhone, 4);
    sViewsWithIds.put(R.id.tvAddress, 5);
    sViewsWithIds.put(R.id.ivCover, 6);
    sViewsWithIds.put(R.id.tvGoodsName, 7);
    sViewsWithIds.put(R.id.tvGoodsSubTitle, 8);
    sViewsWithIds.put(R.id.tvGoodsPrice, 9);
    sViewsWithIds.put(R.id.tvTotalPrice, 10);
    sViewsWithIds.put(R.id.llCoupon, 11);
    sViewsWithIds.put(R.id.tvCouponTip, 12);
    sViewsWithIds.put(R.id.tvCoupon, 13);
    sViewsWithIds.put(R.id.tvFreight, 14);
    sViewsWithIds.put(R.id.tvActualAmount, 15);
    sViewsWithIds.put(R.id.rvPayType, 16);
    sViewsWithIds.put(R.id.tvBottomAmount, 17);
    sViewsWithIds.put(R.id.tvSubmit, 18);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySubmitOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the eighteen views with ids plus the root; a new id in the layout needs its own slot
    // both in this count and in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ActivitySubmitOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass field order A, B, D, a, g, h and onward to z, not slot
    // order. For example, slot 18 (tvSubmit) goes first as A, slot 17 (tvBottomAmount) second as
    // B, and slot 1 (ivBack) fifth as g.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
    );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x1 is used, since there is nothing finer to track; any non-zero value means a
      // rebind is due.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so any id is rejected and false tells the caller nothing was set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because there are no observed fields, matching the local field count of 0
    // passed to the superclass.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
