/*
 * Concrete binding for the picture permission layout. A table assigns each id to a slot,
 * mapBindings fills a four-slot array from the view tree, and the constructor casts slots 3, 2 and
 * 1 into the parent's fields. With no variables or observed fields, the dirty bit only marks that
 * one empty bind pass is pending; invalidateAll sets it and executeBindings clears it.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class DialogPictureSelectPermissionBindingImpl extends DialogPictureSelectPermissionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers here are tvTitle 1, tvContent 2 and btnAllow 3, and the constructor's
    // indexes depend on them.
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvContent, 2);
    sViewsWithIds.put(R.id.btnAllow, 3);
  }

  /**
   * Starts with all bits set, but invalidateAll in the constructor replaces this with 0x1 before
   * any bind can run.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogPictureSelectPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 4 is the root slot plus three id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogPictureSelectPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // All three fields share the TextView type, so picking the wrong slot would put the wrong view
    // into a field with no cast error.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
    );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Called after the fields and root tag are set, so the scheduled bind sees a complete binding.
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
      // The flag is read under the same lock that invalidateAll and executeBindings write under,
      // so the result reflects the latest completed write.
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
      // No view values are computed from data; clearing the bit ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
