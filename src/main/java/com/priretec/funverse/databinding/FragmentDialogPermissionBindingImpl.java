/*
 * Builds the concrete permission-dialog binding. It finds the twelve views with ids in one
 * mapBindings pass over the inflated tree and hands them to the base constructor. Its rebind cycle
 * has nothing to apply, because the layout binds no variables.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public class FragmentDialogPermissionBindingImpl extends FragmentDialogPermissionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
    // take slots 1 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cTop, 1);
    sViewsWithIds.put(R.id.mbTitle, 2);
    sViewsWithIds.put(R.id.mbTitleExplain, 3);
    sViewsWithIds.put(R.id.clRefuse, 4);
    sViewsWithIds.put(R.id.clSettingClick, 5);
    sViewsWithIds.put(R.id.clAllowClick, 6);
    sViewsWithIds.put(R.id.cAgainTop, 7);
    sViewsWithIds.put(R.id.mbAgainTitle, 8);
    sViewsWithIds.put(R.id.mbTipVersion, 9);
    sViewsWithIds.put(R.id.clAgainRefuse, 10);
    sViewsWithIds.put(R.id.clAgainSettingClick, 11);
    sViewsWithIds.put(R.id.clAgainAllowClick, 12);
  }

  /**
   * Starts with every bit set, so the binding counts as pending. The constructor's invalidateAll
   * narrows this to 0x1, and executeBindings later clears it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentDialogPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root in slot 0 plus the twelve mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentDialogPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[12]
    );
    ((View) bindings[0]).setTag(null);
    // After the tag on bindings[0] is cleared, setRootTag stores this binding on the root so it
    // can be looked up from the view.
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
    // No variable id is accepted, so a caller setting a view model gets false.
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
