/*
 * Builds an ActivityCouponBinding from an inflated activity_coupon tree. mapBindings fills a
 * ten-slot array using the id-to-slot table, and the private constructor casts those slots into
 * the single-letter fields. invalidateAll then marks the binding dirty and requests a rebind. No
 * variables or observed fields exist, so the rebind pass only resets the dirty flag.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivityCouponBindingImpl extends ActivityCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 9 put each tvTab id just before its vTab id; slot 0 is the root, which gives
    // mapBindings a count of 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvTabUnused, 2);
    sViewsWithIds.put(R.id.vTabUnused, 3);
    sViewsWithIds.put(R.id.tvTabUsed, 4);
    sViewsWithIds.put(R.id.vTabUsed, 5);
    sViewsWithIds.put(R.id.tvTabExpired, 6);
    sViewsWithIds.put(R.id.vTabExpired, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.tvEmpty, 9);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  /**
   * Each cast must match the view type in the layout or a ClassCastException is thrown; for
   * example, a receives bindings[9], which sViewsWithIds assigns to R.id.tvEmpty.
   */
  private ActivityCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
    );
    ((View) bindings[0]).setTag(null);
    // Attaches this binding to the root view's tag, after the line above cleared whatever tag the
    // root carried.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Asks the base class to schedule a binding pass, which ends in executeBindings clearing the
    // flag.
    requestRebind();
  }

  /**
   * Reads the flag under the same lock that invalidateAll and executeBindings use, so it sees
   * their latest write.
   */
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
    return false;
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
