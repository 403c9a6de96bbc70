/*
 * Maps the showcase2 tree into nine slots and forwards them to the superclass constructor.
 * sViewsWithIds numbers the id-bearing views in layout order from 1 to 8, with the root at 0. The
 * superclass constructor takes them sorted by field name, so the casts below jump between slots.
 * As in the sibling bindings, the layout has no variables, and a rebind just clears mDirtyFlags.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ItemBinderShowcase2BindingImpl extends ItemBinderShowcase2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.horizontal, 1);
    sViewsWithIds.put(R.id.horizontalScroll, 2);
    sViewsWithIds.put(R.id.llShowcaseUpLayout, 3);
    sViewsWithIds.put(R.id.llShowcaseDownLayout, 4);
    sViewsWithIds.put(R.id.scrollBar, 5);
    sViewsWithIds.put(R.id.vertical, 6);
    sViewsWithIds.put(R.id.recyclerViewUpList, 7);
    sViewsWithIds.put(R.id.recyclerViewDownList, 8);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemBinderShowcase2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 must equal the root slot plus the eight ids mapped above; adding an id to the map
    // needs this count and the constructor casts changed together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemBinderShowcase2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // llShowcaseDownLayout has id slot 4 and llShowcaseUpLayout has slot 3, so bindings[4] is
    // passed first; recyclerViewDownList likewise takes bindings[8] ahead of bindings[7].
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.HorizontalScrollView) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.priretec.funverse.view.ScrollIndicatorView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
    );
    root.setTag(null);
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
      mDirtyFlags = 0;
    }
  }
}
