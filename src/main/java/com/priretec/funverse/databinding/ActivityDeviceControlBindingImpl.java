/*
 * Builds the device control screen's binding by mapping thirteen view ids to slots 1 to 13. The
 * data binding library fills a slot array from the view tree, and the constructor passes the cast
 * views to the superclass in slot order. There are no variables or observed fields, so the only
 * state is a dirty flag: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public class ActivityDeviceControlBindingImpl extends ActivityDeviceControlBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id's slot number fixes its position in the array that the private constructor reads;
    // slot 0 belongs to the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvDeviceName, 3);
    sViewsWithIds.put(R.id.llVibrate, 4);
    sViewsWithIds.put(R.id.tvVibrateValue, 5);
    sViewsWithIds.put(R.id.sbVibrate, 6);
    sViewsWithIds.put(R.id.llSuck, 7);
    sViewsWithIds.put(R.id.tvSuckValue, 8);
    sViewsWithIds.put(R.id.sbSuck, 9);
    sViewsWithIds.put(R.id.llStretch, 10);
    sViewsWithIds.put(R.id.tvStretchValue, 11);
    sViewsWithIds.put(R.id.sbStretch, 12);
    sViewsWithIds.put(R.id.tvStop, 13);
  }

  /**
   * All bits stay set until construction; invalidateAll then leaves only bit 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityDeviceControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 14 slots: the root at 0 plus thirteen id'd views. A put with a slot of 14 or
    // more would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityDeviceControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.SeekBar) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.SeekBar) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.SeekBar) bindings[12]
        , (android.widget.TextView) bindings[13]
    );
    ((View) bindings[0]).setTag(null);
    // The root's plain tag was cleared just above; this stores a reference to this binding on the
    // root view so DataBindingUtil.getBinding can return it.
    setRootTag(root);
    // Schedules the first executeBindings; until it runs, hasPendingBindings reports true.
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
    // This layout has no variables, so every id is refused with false.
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
