/*
 * Fills ActivityMyCoinBinding from an inflated coin screen that includes a view_empty layout.
 * mapBindings walks the tree using the include table and the id table, then the private
 * constructor casts the slots to the parent's fields. It also registers the included binding as a
 * child. Every dirty check, invalidation, lifecycle change and binding pass is then forwarded to
 * that child, so the two bindings stay in step. No variables or observed fields exist.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivityMyCoinBindingImpl extends ActivityMyCoinBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The 14 slots are root 0, ids 1 to 10, the include at 11, and ids 12 and 13. setIncludes on
    // slot 0 records that the root holds view_empty and that its binding goes into slot 11. That
    // is why 11 is absent from the id table below.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, new String[]{"view_empty"}, new int[]{11}, new int[]{R.layout.view_empty});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvExplain, 2);
    sViewsWithIds.put(R.id.tvCoinNum, 3);
    sViewsWithIds.put(R.id.btnCharge, 4);
    sViewsWithIds.put(R.id.tabFirst, 5);
    sViewsWithIds.put(R.id.tvTabFirst, 6);
    sViewsWithIds.put(R.id.indicatorFirst, 7);
    sViewsWithIds.put(R.id.tabSecond, 8);
    sViewsWithIds.put(R.id.tvTabSecond, 9);
    sViewsWithIds.put(R.id.indicatorSecond, 10);
    sViewsWithIds.put(R.id.refreshLayout, 12);
    sViewsWithIds.put(R.id.recyclerView, 13);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMyCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityMyCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (ViewEmptyBinding) bindings[11]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
    );
    // Links the included binding to this one as its container, before the first invalidateAll
    // below touches it.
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
    // The child is invalidated along with this binding, so one call refreshes both.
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
    // Pending work in the included binding also counts. This returns true even when only the child
    // is dirty.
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
    // Forwards the owner so the included binding uses the same lifecycle as this one.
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
    // Runs the child's pending bindings in the same pass, after this binding's own flags are
    // cleared.
    executeBindingsOn(emptyLayout);
  }
}
