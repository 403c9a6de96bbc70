/*
 * Concrete binding for the voice selection layout. A static table gives its sixteen views with ids
 * slots 1 to 16, laid out per tab as container, text, then line. The private constructor reorders
 * these slots to fit the parent's alphabetical parameters. No variables or observed fields exist,
 * so one dirty bit records a pending rebind: invalidateAll sets it during construction and
 * executeBindings clears it.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivitySelectVoiceBindingImpl extends ActivitySelectVoiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each tab takes three consecutive slots, for example tab2 uses 5, 6 and 7. The remaining
    // views follow, and the root is slot 0, giving 17 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.tab1Layout, 2);
    sViewsWithIds.put(R.id.tab1Text, 3);
    sViewsWithIds.put(R.id.tab1Line, 4);
    sViewsWithIds.put(R.id.tab2Layout, 5);
    sViewsWithIds.put(R.id.tab2Text, 6);
    sViewsWithIds.put(R.id.tab2Line, 7);
    sViewsWithIds.put(R.id.tab3Layout, 8);
    sViewsWithIds.put(R.id.tab3Text, 9);
    sViewsWithIds.put(R.id.tab3Line, 10);
    sViewsWithIds.put(R.id.tab4Layout, 11);
    sViewsWithIds.put(R.id.tab4Text, 12);
    sViewsWithIds.put(R.id.tab4Line, 13);
    sViewsWithIds.put(R.id.moreButton, 14);
    sViewsWithIds.put(R.id.voiceList, 15);
    sViewsWithIds.put(R.id.confirmButton, 16);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySelectVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 covers slot 0 for the root plus the sixteen id slots above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivitySelectVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent wants Layout, Line, Text for each tab, so for tab1 this reads slots 2, 4, 3.
    // confirmButton, second in the list, reads slot 16, and moreButton reads slot 14.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[2]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (android.view.View) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[11]
        , (android.view.View) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
    );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the one bit in use; requestRebind then schedules executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Checked under the lock shared with the writers of the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expressions to apply, so only the flag is reset.
      mDirtyFlags = 0;
    }
  }
}
