/*
 * Fills DialogOpenRobotBinding from an inflated layout. mapBindings fills a 13-slot array with the
 * root and twelve id-bearing views. The views sit in image and text pairs in slots 1 to 10,
 * followed by the two buttons. The constructor reorders those slots into the superclass's
 * parameter order, then sets one dirty bit and requests a rebind. No variables are bound, so
 * executeBindings only clears the flags.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class DialogOpenRobotBindingImpl extends DialogOpenRobotBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Pairs take adjacent slots, images on odd numbers and text views on even ones: story 1 and 2,
    // tag 3 and 4, level 5 and 6, mode 7 and 8, agree 9 and 10, then btnClose 11 and btnConfirm
    // 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivStory, 1);
    sViewsWithIds.put(R.id.tvStory, 2);
    sViewsWithIds.put(R.id.ivTag, 3);
    sViewsWithIds.put(R.id.tvTag, 4);
    sViewsWithIds.put(R.id.ivLevel, 5);
    sViewsWithIds.put(R.id.tvLevel, 6);
    sViewsWithIds.put(R.id.ivMode, 7);
    sViewsWithIds.put(R.id.tvMode, 8);
    sViewsWithIds.put(R.id.ivAgree, 9);
    sViewsWithIds.put(R.id.tvAgree, 10);
    sViewsWithIds.put(R.id.btnClose, 11);
    sViewsWithIds.put(R.id.btnConfirm, 12);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogOpenRobotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the twelve ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private DialogOpenRobotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, btnClose comes from slot 11 and is the first argument, ivAgree from slot 9 is
    // the third, and tvTag from slot 4 is the last; a wrong slot here would raise
    // ClassCastException or bind the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (com.github.fendavex.EasyTextView) bindings[10]
        , (com.github.fendavex.EasyTextView) bindings[6]
        , (com.github.fendavex.EasyTextView) bindings[8]
        , (com.github.fendavex.EasyTextView) bindings[2]
        , (com.github.fendavex.EasyTextView) bindings[4]
    );
    ((View) bindings[0]).setTag(null);
    // Records this binding on the root so that the root view can be used to find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the all-bits-set starting value with the single bit this binding uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True until executeBindings resets the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so no id is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is all the binding step does; the views keep whatever the inflated layout
    // set.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
