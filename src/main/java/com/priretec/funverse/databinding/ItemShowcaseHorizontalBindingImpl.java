/*
 * Concrete binding for the horizontal showcase item. A static table gives six view ids slots 1 to
 * 6; mapBindings fills those slots from the inflated tree, and the constructor passes them to the
 * parent. Several field names differ from the ids they are read from, so the table and the
 * constructor together decide which view each field holds. Without variables or observed fields, a
 * rebind only clears a dirty flag.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ItemShowcaseHorizontalBindingImpl extends ItemShowcaseHorizontalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.spaceLeft, 1);
    sViewsWithIds.put(R.id.clRoot, 2);
    sViewsWithIds.put(R.id.ivIcon, 3);
    sViewsWithIds.put(R.id.pagView, 4);
    sViewsWithIds.put(R.id.ivTag, 5);
    // Root plus six ids gives 7 slots, the count passed to mapBindings.
    sViewsWithIds.put(R.id.spaceRight, 6);
  }

  /**
   * All bits start set; the constructor's invalidateAll lowers this to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemShowcaseHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemShowcaseHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Fields take these slots: constrainImage from 2 (id clRoot), imageView from 3 (ivIcon),
    // ivMask from 5 (ivTag), pagView from 4, spaceLeft from 1 and spaceRight from 6.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (org.libpag.PAGView) bindings[4]
        , (android.widget.Space) bindings[1]
        , (android.widget.Space) bindings[6]
    );
    ((View) bindings[0]).setTag(null);
    // The root's tag is cleared, then this binding is stored on the root.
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
    // The layout has no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No view is written; clearing the flag is all a rebind does, and it makes
      // hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}
