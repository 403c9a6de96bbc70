/*
 * Builds the coupon-change dialog's binding from a view tree that has already been inflated. The
 * static table gives each view with an id a slot number. mapBindings fills a 28-slot array from
 * the tree, and the private constructor passes those views up to DialogCouponChangeBinding. The
 * layout binds no variables and observes nothing, so mDirtyFlags is the only state. invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it, each inside synchronized
 * (this).
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class DialogCouponChangeBindingImpl extends DialogCouponChangeBinding {

  /**
   * Null because the layout embeds no other layouts, so mapBindings has no include slots to fill.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view's resource id to its index in the array mapBindings returns. Ids use slots 1 to
   * 27 and slot 0 is kept for the root, so a new id needs a fresh slot here and a larger array
   * size.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardBackground, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.subtitleText, 3);
    sViewsWithIds.put(R.id.inputSection, 4);
    sViewsWithIds.put(R.id.codeInput, 5);
    sViewsWithIds.put(R.id.errorText, 6);
    sViewsWithIds.put(R.id.successSection, 7);
    sViewsWithIds.put(R.id.rewardHintText, 8);
    sViewsWithIds.put(R.id.rewardsBox, 9);
    sViewsWithIds.put(R.id.reward1Layout, 10);
    sViewsWithIds.put(R.id.reward1Icon, 11);
    sViewsWithIds.put(R.id.reward1AmountText, 12);
    sViewsWithIds.put(R.id.reward1NameText, 13);
    sViewsWithIds.put(R.id.reward2Layout, 14);
    sViewsWithIds.put(R.id.reward2Icon, 15);
    sViewsWithIds.put(R.id.reward2AmountText, 16);
    sViewsWithIds.put(R.id.reward2NameText, 17);
    sViewsWithIds.put(R.id.reward3Layout, 18);
    sViewsWithIds.put(R.id.reward3Icon, 19);
    sViewsWithIds.put(R.id.reward3AmountText, 20);
    sViewsWithIds.put(R.id.reward3NameText, 21);
    sViewsWithIds.put(R.id.reward4Layout, 22);
    sViewsWithIds.put(R.id.reward4Icon, 23);
    sViewsWithIds.put(R.id.reward4AmountText, 24);
    sViewsWithIds.put(R.id.reward4NameText, 25);
    sViewsWithIds.put(R.id.actionButtonText, 26);
    sViewsWithIds.put(R.id.closeButton, 27);
  }

  /**
   * All bits are set until the constructor's invalidateAll stores 0x1. After that only 0x1 or 0 is
   * written, and any non-zero value means a rebind is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogCouponChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size must be one more than the highest slot in sViewsWithIds: 27 + 1 = 28.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private DialogCouponChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observed local fields, then the views in the superclass parameter order, which is
    // not slot order. Slot 26 (actionButtonText) goes first and slot 2 (titleText) goes last. Each
    // cast must match the widget type in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[26]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[20]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[24]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
    );
    ((View) bindings[0]).setTag(null);
    // The root's layout tag was cleared just before this. setRootTag now stores this binding on
    // the root view, so a later bind(view) on it finds this binding instead of building a second
    // one.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, which also replaces the initial all-ones value.
      mDirtyFlags = 0x1L;
    }
    // Runs outside the lock and only schedules executeBindings, so no binding work happens inside
    // this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true from construction until executeBindings has run after the latest invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every variableId is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so no field change ever
    // asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the flag, because there are no expressions to evaluate; views keep whatever
      // callers set on them directly.
      mDirtyFlags = 0;
    }
  }
}
