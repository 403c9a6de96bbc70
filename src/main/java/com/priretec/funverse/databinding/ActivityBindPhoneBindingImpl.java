/*
 * Concrete binding for the bind-phone screen. The constructor resolves thirteen views into an
 * array, hands them to the base class and keeps the root itself. It then calls invalidateAll,
 * which sets one dirty bit and asks for a rebind. On the next executeBindings that bit makes the
 * root RelativeLayout get a top margin for the status bar. The screen has no variables or observed
 * fields, so nothing else can set the bit afterwards.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to array slots 2 through 12; slot 0 (rootLayout) and slot 1 (rlRoot) are not
    // listed and are located apart from ids, which is why their tags are cleared below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvTip, 4);
    sViewsWithIds.put(R.id.clPhoneInput, 5);
    sViewsWithIds.put(R.id.tvLabelPrefix, 6);
    sViewsWithIds.put(R.id.vDividerPrefix, 7);
    sViewsWithIds.put(R.id.etUserName, 8);
    sViewsWithIds.put(R.id.clCode, 9);
    sViewsWithIds.put(R.id.etCode, 10);
    sViewsWithIds.put(R.id.tvTime, 11);
    sViewsWithIds.put(R.id.tvSure, 12);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array size, one slot each for indices 0 through 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.EditText) bindings[10]
        , (android.widget.EditText) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[7]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tags after lookup leaves them free for other uses of View.setTag.
    this.rootLayout.setTag(null);
    this.rlRoot.setTag(null);
    setRootTag(root);
    // Runs last, after every field is set, because the queued bind reads rlRoot.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs, so the all-ones start value collapses to the single bit that
      // executeBindings tests.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared here, so nothing is stored and true is returned for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under one lock means an invalidate arriving during the bind
    // sets a fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after invalidateAll the flags are 0x1, so 0x1 & 0x1 is nonzero and the margin is
    // applied; on a later pass with flags 0 it is skipped.
    if ((dirtyFlags & 0x1L) != 0) {
          com.priretec.funverse.base.MBBindingAdapterKt.setStatueBarMarginTop(this.rlRoot, true);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
