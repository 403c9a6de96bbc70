/*
 * Concrete home robot item binding. It finds nine id views, including a PlayerView, and hands them
 * to the superclass. Lacking variables, it keeps only a dirty flag for the rebind cycle.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ItemHomeRobotBindingImpl extends ItemHomeRobotBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the put order, from playerView at 1 to tvTags at 9. The ids playerView,
    // ivCover, llInfo and tvIntroduction are stored in fields with other names.
    sViewsWithIds.put(R.id.playerView, 1);
    sViewsWithIds.put(R.id.ivCover, 2);
    sViewsWithIds.put(R.id.llInfo, 3);
    sViewsWithIds.put(R.id.ivAvatar, 4);
    sViewsWithIds.put(R.id.tvName, 5);
    sViewsWithIds.put(R.id.tvUnlockNum, 6);
    sViewsWithIds.put(R.id.tvChat, 7);
    sViewsWithIds.put(R.id.tvIntroduction, 8);
    sViewsWithIds.put(R.id.tvTags, 9);
  }

  /**
   * All bits are set until invalidateAll in the constructor sets the value to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemHomeRobotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 10 is the root slot plus nine ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemHomeRobotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. Slot 8 (tvIntroduction)
    // comes first and slot 1 (playerView) comes last. Each cast must match its parameter type, so
    // slot 1 must hold a PlayerView.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
    );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves a rebind pending. The pass itself only clears the flag, since no view depends on a
    // variable.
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
    // No variables are declared, so every id is refused.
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
