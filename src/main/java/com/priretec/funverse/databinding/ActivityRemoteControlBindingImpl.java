/*
 * Turns an inflated activity_remote_control tree into an ActivityRemoteControlBinding and tracks
 * pending rebinds. One call to mapBindings collects the views into a 25-slot array, keyed by
 * sViewsWithIds. The private constructor then passes those slots to the superclass in field order,
 * which differs from slot order throughout. Because the layout has no variables or observed
 * fields, invalidateAll, hasPendingBindings and executeBindings only set, read and clear
 * mDirtyFlags.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivityRemoteControlBindingImpl extends ActivityRemoteControlBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The 24 ids take slots 1 to 24 in layout order. Slot 0 stays for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlTitle, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvVideoTutorial, 3);
    sViewsWithIds.put(R.id.ivHeader, 4);
    sViewsWithIds.put(R.id.llSearchState, 5);
    sViewsWithIds.put(R.id.tvTabConnect, 6);
    sViewsWithIds.put(R.id.vTabConnect, 7);
    sViewsWithIds.put(R.id.tvTabInvite, 8);
    sViewsWithIds.put(R.id.vTabInvite, 9);
    sViewsWithIds.put(R.id.llConnectPanel, 10);
    sViewsWithIds.put(R.id.btnSearchId, 11);
    sViewsWithIds.put(R.id.btnScan, 12);
    sViewsWithIds.put(R.id.llInvitePanel, 13);
    sViewsWithIds.put(R.id.btnQrcode, 14);
    sViewsWithIds.put(R.id.btnDynamicCode, 15);
    sViewsWithIds.put(R.id.btnWechat, 16);
    sViewsWithIds.put(R.id.llWaitState, 17);
    sViewsWithIds.put(R.id.ivTargetAvatar, 18);
    sViewsWithIds.put(R.id.ivTargetSex, 19);
    sViewsWithIds.put(R.id.tvTargetName, 20);
    sViewsWithIds.put(R.id.tvTargetId, 21);
    sViewsWithIds.put(R.id.btnCopyId, 22);
    sViewsWithIds.put(R.id.tvCountdown, 23);
    sViewsWithIds.put(R.id.btnCancelConnect, 24);
  }

  /**
   * Every bit is set at first, so the binding reads as pending until the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityRemoteControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 slots: the root plus 24 ids. An id missing from the tree leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private ActivityRemoteControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order. The first comes from slot
    // 17 and rlTitle from slot 1. Misplacing one gives a field the wrong view, or a
    // ClassCastException where the widget types differ.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[24]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[19]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[9]
    );
    ((View) bindings[0]).setTag(null);
    // Records this binding on the root view, after the root's layout tag was cleared just above.
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind.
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
      // Pending from construction until executeBindings writes 0.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ids are declared, so each one is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields, nothing is observed and no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole rebind, since no view depends on a variable.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
