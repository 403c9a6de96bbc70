/*
 * Concrete binding for the robot image status layout. A static table gives each of 13 view ids a
 * slot from 1 to 13, and mapBindings fills a 14-slot array from the inflated tree with the root in
 * slot 0. The private constructor then hands those slots to the superclass in that class's
 * parameter order. The binding declares no variables, so setVariable rejects every id and
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivityImgRobotStatusBindingImpl extends ActivityImgRobotStatusBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers must stay unique and below the 14 passed to mapBindings. Changing one means
    // changing the matching bindings[...] index in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvClose, 2);
    sViewsWithIds.put(R.id.tvStep, 3);
    sViewsWithIds.put(R.id.tvStyleName, 4);
    sViewsWithIds.put(R.id.tvPrompt, 5);
    sViewsWithIds.put(R.id.ivResult, 6);
    sViewsWithIds.put(R.id.tvPending, 7);
    sViewsWithIds.put(R.id.llFailed, 8);
    sViewsWithIds.put(R.id.tvFailReason, 9);
    sViewsWithIds.put(R.id.ivDownload, 10);
    sViewsWithIds.put(R.id.rvImages, 11);
    sViewsWithIds.put(R.id.tvRecreate, 12);
    sViewsWithIds.put(R.id.tvConfirm, 13);
  }

  /**
   * Every bit is set at the start, and the constructor's invalidateAll narrows it to 0x1. It stays
   * nonzero until executeBindings runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityImgRobotStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityImgRobotStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, b comes from
    // slot 12 and g from slot 1. The local field count is 0 because no observable fields are
    // tracked.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
    );
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root, which is how the data binding library later finds the
    // existing binding for that view.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
    // inflation.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guarded by the instance lock, as are the read in hasPendingBindings and the reset in
    // executeBindings.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings call clears the flags.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every variable id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so no change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate; the pass only resets the flags so that
    // hasPendingBindings turns false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
