/*
 * Turns an inflated activity_create_ripple tree into an ActivityCreateRippleBinding. The static
 * table gives each of the eleven ids a slot, and mapBindings collects the views into a twelve-slot
 * array. The private constructor casts slots 1 to 11 in order into the base fields, clears the
 * root tag, attaches itself with setRootTag and calls invalidateAll. With no variables and no
 * observed fields, the later executeBindings just resets mDirtyFlags to zero.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public class ActivityCreateRippleBindingImpl extends ActivityCreateRippleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 11 follow the base constructor's parameter order, so slot n feeds parameter n;
    // slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvSave, 3);
    sViewsWithIds.put(R.id.rippleChart, 4);
    sViewsWithIds.put(R.id.tvVibrate, 5);
    sViewsWithIds.put(R.id.tvSuck, 6);
    sViewsWithIds.put(R.id.tvStepTime, 7);
    sViewsWithIds.put(R.id.tvTotal, 8);
    sViewsWithIds.put(R.id.rvSegment, 9);
    sViewsWithIds.put(R.id.tvEmpty, 10);
    sViewsWithIds.put(R.id.tvAdd, 11);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * The count 12 is eleven ids plus the root slot.
   */
  public ActivityCreateRippleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  /**
   * A cast fails if a layout view differs in type, for example if rippleChart is not a
   * RippleChartView.
   */
  private ActivityCreateRippleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.priretec.funverse.view.RippleChartView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
    );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit this binding uses; any nonzero value keeps hasPendingBindings true
      // until executeBindings runs.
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

  /**
   * Returns false because the binding declares no variables.
   */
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
