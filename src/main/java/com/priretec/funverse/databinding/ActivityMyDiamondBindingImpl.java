/*
 * Fills ActivityMyDiamondBinding from an inflated diamond screen that includes a view_empty
 * layout. The include table and id table tell mapBindings where each view goes in a 16-slot array,
 * and the private constructor casts the slots into the parent's fields. The included binding is
 * registered as a child, and invalidation, dirty checks, lifecycle and binding passes are all
 * forwarded to it. No variables or observed fields exist, so setVariable and onFieldChange always
 * return false.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivityMyDiamondBindingImpl extends ActivityMyDiamondBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The 16 slots are root 0, ids 1 to 12, the include at 13, and ids 14 and 15. Slot 13 is
    // reserved for the view_empty binding, which is why the id table below jumps from 12 to 14.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, new String[]{"view_empty"}, new int[]{13}, new int[]{R.layout.view_empty});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvExplain, 2);
    sViewsWithIds.put(R.id.tvDiamondNum, 3);
    sViewsWithIds.put(R.id.rvRecharge, 4);
    sViewsWithIds.put(R.id.rvPayType, 5);
    sViewsWithIds.put(R.id.btnRecharge, 6);
    sViewsWithIds.put(R.id.tabFirst, 7);
    sViewsWithIds.put(R.id.tvTabFirst, 8);
    sViewsWithIds.put(R.id.indicatorFirst, 9);
    sViewsWithIds.put(R.id.tabSecond, 10);
    sViewsWithIds.put(R.id.tvTabSecond, 11);
    sViewsWithIds.put(R.id.indicatorSecond, 12);
    sViewsWithIds.put(R.id.refreshLayout, 14);
    sViewsWithIds.put(R.id.recyclerView, 15);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMyDiamondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityMyDiamondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in the parent's argument order, not slot order. For example, rvPayType is
    // slot 5 and rvRecharge is slot 4, but rvPayType is passed first. Swapping two indices of the
    // same type would compile and silently swap the views.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (ViewEmptyBinding) bindings[13]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[12]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
    );
    // Registers the included binding as a child, so the calls below can forward to it.
    setContainedBinding(this.emptyLayout);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidates the included binding too, so both get a fresh pass.
    emptyLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work when only the included binding is dirty.
    if (emptyLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner as this one.
    emptyLayout.setLifecycleOwner(lifecycleOwner);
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
    // Clears this binding's flags, then executes the child's pending bindings within the same
    // pass.
    executeBindingsOn(emptyLayout);
  }
}
