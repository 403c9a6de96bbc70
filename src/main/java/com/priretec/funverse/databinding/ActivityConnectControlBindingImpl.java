/*
 * Concrete binding for activity_connect_control. One mapBindings pass collects the root and twenty
 * id-tagged views into an array, which is then reordered into the superclass's alphabetical
 * parameters. No variables or observed fields exist, so invalidateAll only marks a rebind as
 * pending. executeBindings clears that mark and writes nothing.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivityConnectControlBindingImpl extends ActivityConnectControlBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 20 follow the order of the puts; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.ivAvatar, 3);
    sViewsWithIds.put(R.id.tvName, 4);
    sViewsWithIds.put(R.id.tvId, 5);
    sViewsWithIds.put(R.id.tvStatus, 6);
    sViewsWithIds.put(R.id.tvDuration, 7);
    sViewsWithIds.put(R.id.tvMyDevice, 8);
    sViewsWithIds.put(R.id.tvReceived, 9);
    sViewsWithIds.put(R.id.rvMode, 10);
    sViewsWithIds.put(R.id.sbVibration, 11);
    sViewsWithIds.put(R.id.tvVibrationValue, 12);
    sViewsWithIds.put(R.id.sbSuction, 13);
    sViewsWithIds.put(R.id.tvSuctionValue, 14);
    sViewsWithIds.put(R.id.btnVoice, 15);
    sViewsWithIds.put(R.id.btnSystemVoice, 16);
    sViewsWithIds.put(R.id.rvBarrage, 17);
    sViewsWithIds.put(R.id.etMessage, 18);
    sViewsWithIds.put(R.id.btnSend, 19);
    sViewsWithIds.put(R.id.btnEnd, 20);
  }

  /**
   * All bits are set initially; the constructor's invalidateAll then leaves just 0x1, and both
   * read as pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityConnectControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the root slot plus twenty mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private ActivityConnectControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument takes the slot of the field it fills. For example, btnEnd, first
    // alphabetically, comes from slot 20, its last put. ivBack, mapped to slot 1, is passed
    // seventh. A mismatch passes the wrong view or fails the cast.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.EditText) bindings[18]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.SeekBar) bindings[13]
        , (android.widget.SeekBar) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[12]
    );
    ((View) bindings[0]).setTag(null);
    // The root's mapping tag was cleared just above; this stores the binding on the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Locked because executeBindings resets the same field under this monitor.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any non-zero value counts as pending, including 0x1 from invalidateAll.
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
    // Nothing is observed, so changes are never handled and no rebind is triggered from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Resets the flags; with no expressions there is nothing to push to the views.
      mDirtyFlags = 0;
    }
  }
}
