/*
 * Builds the ActivityRewardCenterBinding for an inflated view tree and tracks whether a rebind is
 * due. mapBindings fills a 15-slot array with the root at 0 and each id at its slot from
 * sViewsWithIds. The private constructor then passes the slots to the superclass in its
 * alphabetical parameter order. The layout has no variables or observed fields, so the dirty flag
 * is the only state.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivityRewardCenterBindingImpl extends ActivityRewardCenterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots follow the layout's id order, from backIcon at 1 to taskList at 14. This differs from
    // the superclass's alphabetical parameter order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backIcon, 1);
    sViewsWithIds.put(R.id.coinValueText, 2);
    sViewsWithIds.put(R.id.daysRow1, 3);
    sViewsWithIds.put(R.id.daysRow2, 4);
    sViewsWithIds.put(R.id.day7Layout, 5);
    sViewsWithIds.put(R.id.day7Text, 6);
    sViewsWithIds.put(R.id.day7CoinIcon, 7);
    sViewsWithIds.put(R.id.signButton, 8);
    sViewsWithIds.put(R.id.signButtonText, 9);
    sViewsWithIds.put(R.id.signCoinIcon, 10);
    sViewsWithIds.put(R.id.signRewardText, 11);
    sViewsWithIds.put(R.id.watchVideoButton, 12);
    sViewsWithIds.put(R.id.adCoinValueText, 13);
    sViewsWithIds.put(R.id.taskList, 14);
  }

  /**
   * Every bit set, so the binding counts as pending from the start.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityRewardCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 entries are needed: the root plus fourteen ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityRewardCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reorders slots into parameter order. For example, adCoinValueText is the first parameter but
    // comes from slot 13, where R.id.adCoinValueText is mapped, while taskList is cast to
    // RecyclerView from slot 14.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.LinearLayout) bindings[12]
    );
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root, whose layout tag was cleared just before, so later lookups
    // on that view find it.
    setRootTag(root);
    // Narrows the flags to one bit and schedules the first executeBindings.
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
      // Any nonzero flag means a rebind has been requested but not yet run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so this returns false for every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, since 0 local fields were passed to super.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the flags is all a rebind does.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
