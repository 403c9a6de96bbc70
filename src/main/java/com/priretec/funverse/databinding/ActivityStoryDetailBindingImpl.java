/*
 * Builds the story-detail screen's binding from an inflated view tree. The static tables give each
 * view with an id, and the one included robot-bar layout, a slot. mapBindings fills a 14-entry
 * array from the tree, and the private constructor hands those slots to the superclass fields. The
 * layout has no variables, so the only state is mDirtyFlags plus the nested robot-bar binding, and
 * each invalidate, pending check, lifecycle change and rebind is passed on to that nested binding
 * too.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivityStoryDetailBindingImpl extends ActivityStoryDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // The include sits under slot 0 (the root view), and its binding goes into slot 13, one past
    // the twelve views with ids, which is why the table and the array both have 14 entries.
    sIncludes.setIncludes(0, new String[]{"layout_story_robot_bar"}, new int[]{13}, new int[]{R.layout.layout_story_robot_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.playerView, 1);
    sViewsWithIds.put(R.id.ivCover, 2);
    sViewsWithIds.put(R.id.ivBack, 3);
    sViewsWithIds.put(R.id.ivRobotAvatar, 4);
    sViewsWithIds.put(R.id.tvRobotName, 5);
    sViewsWithIds.put(R.id.tvClose, 6);
    sViewsWithIds.put(R.id.gestureHand, 7);
    sViewsWithIds.put(R.id.tvStoryName, 8);
    sViewsWithIds.put(R.id.tvStoryDesc, 9);
    sViewsWithIds.put(R.id.tvCurrentTime, 10);
    sViewsWithIds.put(R.id.seekBar, 11);
    sViewsWithIds.put(R.id.tvTotalTime, 12);
  }

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll runs;
   * afterwards only bit 0x1 is set, because the layout has no variables to track.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityStoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityStoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LayoutStoryRobotBarBinding) bindings[13]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
        , (android.widget.SeekBar) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (com.priretec.funverse.view.GestureHandView) bindings[7]
    );
    // Registers the robot-bar binding as a child of this one, so its rebind requests go through
    // this binding.
    setContainedBinding(this.c);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Marks the robot bar dirty as well, so a full invalidate also refreshes the included layout.
    c.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (c.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    c.setLifecycleOwner(lifecycleOwner);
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
    // Runs the robot bar's pending bindings inside this pass, since this layout has nothing of its
    // own to bind.
    executeBindingsOn(c);
  }
}
