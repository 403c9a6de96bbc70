/*
 * Implements the robot detail binding with no variables. mapBindings collects the root and
 * twenty-four views with ids into twenty-five slots, and the constructor hands them to the
 * superclass in its alphabetical order. One dirty bit marks a pending rebind, and executeBindings
 * only clears that bit and writes no view.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivityAiRobotBindingImpl extends ActivityAiRobotBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots follow layout order from the back button to the video chat button; slot 0 is kept for
    // the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.ivMore, 3);
    sViewsWithIds.put(R.id.ivAvatar, 4);
    sViewsWithIds.put(R.id.tvName, 5);
    sViewsWithIds.put(R.id.tvIdNumber, 6);
    sViewsWithIds.put(R.id.tvCreator, 7);
    sViewsWithIds.put(R.id.rvTags, 8);
    sViewsWithIds.put(R.id.llCollect, 9);
    sViewsWithIds.put(R.id.ivCollect, 10);
    sViewsWithIds.put(R.id.tvCollectNum, 11);
    sViewsWithIds.put(R.id.tvIntro, 12);
    sViewsWithIds.put(R.id.tvUnlockNum, 13);
    sViewsWithIds.put(R.id.tvTabAbout, 14);
    sViewsWithIds.put(R.id.tvTabStories, 15);
    sViewsWithIds.put(R.id.tvTabComment, 16);
    sViewsWithIds.put(R.id.viewPager, 17);
    sViewsWithIds.put(R.id.llCommentInput, 18);
    sViewsWithIds.put(R.id.etComment, 19);
    sViewsWithIds.put(R.id.tvSend, 20);
    sViewsWithIds.put(R.id.llBottom, 21);
    // tvUnlock has no field of its own name; slot 22 is passed into the j parameter.
    sViewsWithIds.put(R.id.tvUnlock, 22);
    sViewsWithIds.put(R.id.tvTextChat, 23);
    sViewsWithIds.put(R.id.tvVideoChat, 24);
  }

  /**
   * Starts with every bit set and is cut to 0x1 by invalidateAll at the end of the constructor.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityAiRobotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 is the root plus the twenty-four ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private ActivityAiRobotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index is chosen by field, not by position. For example, etComment comes first but is
    // slot 19, and j, sixth in line, takes slot 22; a change to the table needs the matching index
    // changed here.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[19]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[22]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[24]
        , (androidx.viewpager2.widget.ViewPager2) bindings[17]
    );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding after the line above cleared its tag, so this object can be
    // reached from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The one bit used by this class; hasPendingBindings reports it until executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Always false: this class accepts no variable id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears the single flag under the same lock used by invalidateAll; no view is written here.
      mDirtyFlags = 0;
    }
  }
}
