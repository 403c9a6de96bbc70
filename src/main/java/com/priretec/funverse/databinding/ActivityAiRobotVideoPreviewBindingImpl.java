/*
 * Concrete binding for the video preview screen. Fourteen view ids get slots 1 to 14, mapBindings
 * fills a fifteen-slot array with them and the root, and the private constructor passes the slots
 * to the parent in its alphabetical parameter order. With no variables declared, setVariable
 * always returns false and a binding pass only clears the single dirty bit set by invalidateAll.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivityAiRobotVideoPreviewBindingImpl extends ActivityAiRobotVideoPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots must stay in step with the indexes read in the constructor; the root occupies slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnBack, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.playerView, 3);
    sViewsWithIds.put(R.id.ivCover, 4);
    sViewsWithIds.put(R.id.btnPlay, 5);
    sViewsWithIds.put(R.id.layoutGenerating, 6);
    sViewsWithIds.put(R.id.layoutFailed, 7);
    sViewsWithIds.put(R.id.tvFailReason, 8);
    sViewsWithIds.put(R.id.layoutTip, 9);
    sViewsWithIds.put(R.id.tvTip, 10);
    sViewsWithIds.put(R.id.tvDesc, 11);
    sViewsWithIds.put(R.id.ivExpand, 12);
    sViewsWithIds.put(R.id.btnSave, 13);
    sViewsWithIds.put(R.id.tvSave, 14);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityAiRobotVideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen equals fourteen ids plus the root, so a new id needs this count raised too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityAiRobotVideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 13 (btnSave) is the third argument and slot 3 (playerView) the ninth, since positions
    // follow the parent's parameters.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[2]
    );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and queues a pass that does no view work.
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
      if (mDirtyFlags != 0) {
        // True from construction until the queued pass clears the bit.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ids exist for this layout, so every value passed is ignored.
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
