/*
 * Implements the address edit binding with no variables or observed fields. mapBindings returns
 * eleven slots in layout order. The constructor reorders them to the superclass's alphabetical
 * parameters, tags the root and marks one dirty bit, and executeBindings only clears that bit.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivityAddressDetailBindingImpl extends ActivityAddressDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids take slots 1 to 10 in layout order; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvDelete, 3);
    sViewsWithIds.put(R.id.etName, 4);
    sViewsWithIds.put(R.id.etPhone, 5);
    sViewsWithIds.put(R.id.etProvince, 6);
    sViewsWithIds.put(R.id.etCity, 7);
    sViewsWithIds.put(R.id.etDistrict, 8);
    sViewsWithIds.put(R.id.etDetail, 9);
    sViewsWithIds.put(R.id.tvSave, 10);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityAddressDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root plus ten ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityAddressDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indexes follow the table, not argument position. For example, etCity is slot 7 but the first
    // argument, and tvTitle is slot 2 but the last; changing the table means changing the matching
    // index here.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[2]
    );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag this class uses; it replaces the all-ones start value.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is written to the views; zeroing the flag ends the pending state that
      // hasPendingBindings reports.
      mDirtyFlags = 0;
    }
  }
}
