/*
 * Fills ActivityStoryBinding from an inflated layout: fifteen ids get slots 1 to 15, mapBindings
 * collects the matching views into a sixteen-slot array with the root at 0, and the private
 * constructor casts slots into the parent's parameter order. No variables or observed fields
 * exist, so binding only clears a dirty flag, once after construction.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivityStoryBindingImpl extends ActivityStoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // ivBg takes slot 1 and tvPlay slot 15; these numbers are what the constructor's casts read.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBg, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.flCover, 3);
    sViewsWithIds.put(R.id.ivCover, 4);
    sViewsWithIds.put(R.id.ivPlay, 5);
    sViewsWithIds.put(R.id.tvStoryName, 6);
    sViewsWithIds.put(R.id.tvStoryDesc, 7);
    sViewsWithIds.put(R.id.ivRobotAvatar, 8);
    sViewsWithIds.put(R.id.tvRobotName, 9);
    sViewsWithIds.put(R.id.llVoice, 10);
    sViewsWithIds.put(R.id.tvVoiceTime, 11);
    sViewsWithIds.put(R.id.tvOtherTitle, 12);
    sViewsWithIds.put(R.id.rvStories, 13);
    sViewsWithIds.put(R.id.tvUnlock, 14);
    sViewsWithIds.put(R.id.tvPlay, 15);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the root slot plus fifteen ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
    );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets bit 0 and schedules the first pass.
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
      // True from construction until executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change is reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No view gets a value; the pass only clears the flags.
      mDirtyFlags = 0;
    }
  }
}
