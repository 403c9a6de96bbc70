/*
 * Creates the ActivityRingChallengeBinding for an inflated view tree and tracks pending rebinds.
 * mapBindings places the root at slot 0 and the thirteen ids at slots 1 to 13, in the same order
 * as the superclass's parameters, so the constructor passes them straight through. The layout has
 * no variables or observed fields, so a rebind only resets mDirtyFlags.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public class ActivityRingChallengeBindingImpl extends ActivityRingChallengeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 13 match the superclass's parameter order, from back to startChallenge.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.ruleInfo, 2);
    sViewsWithIds.put(R.id.levelName, 3);
    sViewsWithIds.put(R.id.rounds, 4);
    sViewsWithIds.put(R.id.useTime, 5);
    sViewsWithIds.put(R.id.waveView, 6);
    sViewsWithIds.put(R.id.peak, 7);
    sViewsWithIds.put(R.id.release, 8);
    sViewsWithIds.put(R.id.levelList, 9);
    sViewsWithIds.put(R.id.selectVoice, 10);
    sViewsWithIds.put(R.id.consumeInfo, 11);
    sViewsWithIds.put(R.id.charge, 12);
    sViewsWithIds.put(R.id.startChallenge, 13);
  }

  /**
   * All bits set, so hasPendingBindings is true even before invalidateAll runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityRingChallengeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root plus thirteen ids. An id absent from the tree leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityRingChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes bindings[i] for i from 1 to 13 in order. The cast at slot 6 throws ClassCastException
    // if the layout puts a different view class at R.id.waveView.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.priretec.funverse.ui.device.RingChallengeStepCurveView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
    );
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root, after its layout tag was cleared, so a later bind finds it.
    setRootTag(root);
    // Sets one dirty bit and requests the first rebind.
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
      // Stays true until executeBindings writes 0.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused, since none are declared.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The rebind's only effect is to reset the flags.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
