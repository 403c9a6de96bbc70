/*
 * Binds a dialog layout's id views to typed references and evaluates no data expressions. The
 * public constructor has mapBindings walk the root into a nine-slot array: slot 0 is the root and
 * slots 1–8 are the views listed in sViewsWithIds. The private constructor casts those slots and
 * passes them to the base constructor. The only mutable state is mDirtyFlags: invalidateAll sets
 * it to 1 and requests a rebind, hasPendingBindings tests it, and executeBindings clears it.
 * setVariable and onFieldChange return false for any input.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class DialogBindDeviceRobotBindingImpl extends DialogBindDeviceRobotBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.ivDevice, 2);
    sViewsWithIds.put(R.id.tvDeviceName, 3);
    sViewsWithIds.put(R.id.tvEditName, 4);
    sViewsWithIds.put(R.id.llRobot, 5);
    sViewsWithIds.put(R.id.ivRobotAvatar, 6);
    sViewsWithIds.put(R.id.tvRobotName, 7);
    sViewsWithIds.put(R.id.tvSave, 8);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogBindDeviceRobotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the slot count, one for the root plus the eight ids above; a new id view needs both a
    // new entry and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogBindDeviceRobotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order: the third is slot 6
    // (ivRobotAvatar) and the fourth is slot 5 (llRobot).
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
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
