/*
 * Binds the benefit screen's views to the fields of ActivityMyBenefitBinding, with no data
 * variables. The static table gives each view id a slot number. The public constructor has
 * mapBindings fill an array from the inflated view tree, and the private constructor passes those
 * slots to the parent as typed views. mDirtyFlags records a pending pass: invalidateAll sets it,
 * requestRebind schedules executeBindings, and executeBindings clears it. No variable or observed
 * field is ever accepted, so the only state is the view references and that flag.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivityMyBenefitBindingImpl extends ActivityMyBenefitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, so the ids start at 1. These numbers must match the indices read in the
    // private constructor. For example, R.id.indicatorTabFirst is slot 6 and arrives as the fourth
    // view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnBack, 1);
    sViewsWithIds.put(R.id.btnWithdraw, 2);
    sViewsWithIds.put(R.id.btnWithdrawRecord, 3);
    sViewsWithIds.put(R.id.layoutTabFirst, 4);
    sViewsWithIds.put(R.id.tvTabFirst, 5);
    sViewsWithIds.put(R.id.indicatorTabFirst, 6);
    sViewsWithIds.put(R.id.layoutTabSecond, 7);
    sViewsWithIds.put(R.id.tvTabSecond, 8);
    sViewsWithIds.put(R.id.indicatorTabSecond, 9);
    sViewsWithIds.put(R.id.layoutTabThird, 10);
    sViewsWithIds.put(R.id.tvTabThird, 11);
    sViewsWithIds.put(R.id.indicatorTabThird, 12);
    sViewsWithIds.put(R.id.layoutTabFourth, 13);
    sViewsWithIds.put(R.id.tvTabFourth, 14);
    sViewsWithIds.put(R.id.indicatorTabFourth, 15);
    sViewsWithIds.put(R.id.rvRecord, 16);
  }

  /**
   * Starts with every bit set so the binding counts as dirty from creation. The constructor's
   * invalidateAll then narrows it to the single bit 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMyBenefitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 17 covers root slot 0 plus slots 1 to 16 from the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivityMyBenefitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[12]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
    );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true until
    // executeBindings runs.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there is nothing to observe, so a change never triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
