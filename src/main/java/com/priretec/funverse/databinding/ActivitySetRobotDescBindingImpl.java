/*
 * Concrete binding for activity_set_robot_desc. The public constructor has mapBindings walk the
 * inflated tree into a fourteen-slot array, with slot 0 for the root and slots 1 to 13 for the
 * views keyed in sViewsWithIds. The private constructor casts those slots into the parent's
 * fields. No variables or observable fields exist, so setVariable and onFieldChange always return
 * false, and executeBindings only clears the dirty mask that invalidateAll set.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivitySetRobotDescBindingImpl extends ActivitySetRobotDescBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These slot numbers decide which array index each cast in the private constructor reads;
    // changing one without the other hands a view to the wrong field or fails the cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvPageTitle, 2);
    sViewsWithIds.put(R.id.ivAvatar, 3);
    sViewsWithIds.put(R.id.etName, 4);
    sViewsWithIds.put(R.id.tvMale, 5);
    sViewsWithIds.put(R.id.tvFemale, 6);
    sViewsWithIds.put(R.id.etIntro, 7);
    sViewsWithIds.put(R.id.tvDesc, 8);
    sViewsWithIds.put(R.id.etPrologue, 9);
    sViewsWithIds.put(R.id.llAgree, 10);
    sViewsWithIds.put(R.id.ivAgree, 11);
    sViewsWithIds.put(R.id.tvAgree, 12);
    sViewsWithIds.put(R.id.tvCreate, 13);
  }

  /**
   * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x1;
   * hasPendingBindings treats any non-zero value as pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySetRobotDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivitySetRobotDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
    );
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root so that DataBindingUtil.getBinding can return it later;
    // invalidateAll then queues the first pass.
    setRootTag(root);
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
