/*
 * Concrete binding for the ripple background screen. It maps seven view slots, clears the tags on
 * the root, tvConfirm and rlRoot, then calls invalidateAll. The first executeBindings paints
 * tvConfirm with a two-colour gradient and gives rlRoot a status bar top margin. It has no
 * variables or observed fields, so it binds only after an invalidate.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public class ActivityChangeRippleBackgroundBindingImpl extends ActivityChangeRippleBackgroundBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Only slots 3 to 6 are found by id; slots 0, 1 and 2 (root, rlRoot, tvConfirm) are located
    // apart from ids and have their tags cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 3);
    sViewsWithIds.put(R.id.rvBackgrounds, 4);
    sViewsWithIds.put(R.id.llBottom, 5);
    sViewsWithIds.put(R.id.tvCancel, 6);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityChangeRippleBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size, slots 0 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ActivityChangeRippleBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.github.fendavex.EasyTextView) bindings[6]
        , (com.github.fendavex.EasyTextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvConfirm.setTag(null);
    this.rlRoot.setTag(null);
    setRootTag(root);
    // Called after all fields are set, since the queued bind touches tvConfirm and rlRoot.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist here; every id gets true with nothing stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With the only bit set by invalidateAll, 0x1, both calls run together once per invalidate.
    if ((dirtyFlags & 0x1L) != 0) {
          // The two colour strings are passed as given to setEvBgGradient in MBBindingAdapterKt.
          com.priretec.funverse.base.MBBindingAdapterKt.setEvBgGradient(this.tvConfirm, "#F3D5FC", "#FEF044");
          com.priretec.funverse.base.MBBindingAdapterKt.setStatueBarMarginTop(this.rlRoot, true);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
