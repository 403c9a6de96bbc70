/*
 * Connects the views of one inflated layout to their typed fields. A static table maps twelve view
 * ids to array slots, the data binding library fills the array from the view tree, and the private
 * constructor casts each slot and hands the views to the superclass. The layout declares no
 * variables and no observed fields, so a dirty flag is the only state: it is set at construction,
 * cleared by executeBindings and read by hasPendingBindings.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivityDevelopToolBindingImpl extends ActivityDevelopToolBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers start at 1 because mapBindings reserves slot 0 for the root view, and every
    // slot here must stay below the count passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvInfo, 2);
    sViewsWithIds.put(R.id.cbDeveloperModel, 3);
    sViewsWithIds.put(R.id.cbReleaseDebug, 4);
    sViewsWithIds.put(R.id.cbGdtAd, 5);
    sViewsWithIds.put(R.id.etDomain, 6);
    sViewsWithIds.put(R.id.etChannel, 7);
    sViewsWithIds.put(R.id.etTrackChannel, 8);
    sViewsWithIds.put(R.id.btnSave, 9);
    sViewsWithIds.put(R.id.etUrl, 10);
    sViewsWithIds.put(R.id.btnOpenWeb, 11);
    sViewsWithIds.put(R.id.btnTestPage, 12);
  }

  /**
   * Every bit is set so the binding counts as pending until the constructor's invalidateAll
   * narrows the flag to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityDevelopToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array size: twelve id'd views in slots 1 to 12 plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityDevelopToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed fields. The casts follow the super constructor's parameter order,
    // not slot order: slot 11 (btnOpenWeb) goes first, then 9 (btnSave) and 12 (btnTestPage), so
    // adding a view means editing both the table and this list.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.CheckBox) bindings[5]
        , (android.widget.CheckBox) bindings[4]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
    );
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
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
      // Nothing is copied into the views, so running the bindings only clears the flag, and
      // hasPendingBindings stays false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
