/*
 * Holds the views of the device item layout that have an id, and declares no data variables, so a
 * binding pass never writes to a view. The public constructor walks the inflated tree once with
 * mapBindings. The private constructor passes the found views to the superclass, attaches the
 * binding to the root and marks it dirty. Each later executeBindings call only clears the dirty
 * flag.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public class ItemDeviceBindingImpl extends ItemDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each view id maps to a slot in the array that mapBindings returns. Slot 0 is kept for the
    // root, so the eight ids take slots 1 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivStatus, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvStatus, 3);
    sViewsWithIds.put(R.id.viewSpacer, 4);
    sViewsWithIds.put(R.id.tvUpdatedAt, 5);
    sViewsWithIds.put(R.id.layoutTimer, 6);
    sViewsWithIds.put(R.id.tvElapsed, 7);
    sViewsWithIds.put(R.id.tvAction, 8);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor
   * reaches invalidateAll. invalidateAll then sets it to the single bit 1, and executeBindings
   * sets it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 9 is the root slot plus the eight ids in sViewsWithIds. A new id needs both a
    // table entry and a larger count, or its slot would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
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
