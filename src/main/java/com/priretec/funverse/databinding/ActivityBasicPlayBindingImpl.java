/*
 * Concrete binding for R.layout.activity_basic_play: the static table numbers the twelve mapped
 * views 1 to 12, mapBindings fills a thirteen-slot array with the root at 0, and the private
 * constructor casts slots 1 to 12 into the base fields in that order. No root field is kept; the
 * root is only untagged and given this binding as its tag, and the flag methods then track a
 * single, empty binding pass.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public class ActivityBasicPlayBindingImpl extends ActivityBasicPlayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvCourse, 3);
    sViewsWithIds.put(R.id.tvDeviceName, 4);
    sViewsWithIds.put(R.id.llHandBt, 5);
    sViewsWithIds.put(R.id.llHand, 6);
    sViewsWithIds.put(R.id.llGesture, 7);
    sViewsWithIds.put(R.id.llShake, 8);
    sViewsWithIds.put(R.id.llVoice, 9);
    sViewsWithIds.put(R.id.llAction, 10);
    sViewsWithIds.put(R.id.llDeviceControl, 11);
    sViewsWithIds.put(R.id.llHighPlay, 12);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityBasicPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is one more than the highest slot, 12; a smaller count would leave no room for the last
    // mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityBasicPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
    );
    ((View) bindings[0]).setTag(null);
    // Runs after the root's tag is cleared, storing this binding on the root so a later bind of
    // the same view returns this object instead of mapping again.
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
      // Reads the flag under the lock that invalidateAll and executeBindings use, so it never sees
      // a half-written long.
      return mDirtyFlags != 0;
    }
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
