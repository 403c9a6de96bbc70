/*
 * Concrete binding for item_material_library with one variable, material. setMaterial, or
 * setVariable with BR.material, stores the item, sets dirty bit 0x1, notifies BR.material
 * observers and requests a rebind. executeBindings then clears the flags and sets viewSelect's
 * background from material.getChecked(). Because the constructor calls invalidateAll, the first
 * pass draws the unchecked state even if no material has been set.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ItemMaterialLibraryBindingImpl extends ItemMaterialLibraryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivImage, 1);
    // Slot 0 is the root, so the two ids take 1 and 2 in the three-slot array.
    sViewsWithIds.put(R.id.viewSelect, 2);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemMaterialLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemMaterialLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[2]
    );
    ((View) bindings[0]).setTag(null);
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
  public void setMaterial(@Nullable com.priretec.funverse.bean.IMaterialItem material) {
    this.mMaterial = material;
    synchronized (this) {
      // OR keeps any bit still pending from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers registered for BR.material about the change; the rebind on the next line is
    // what updates the view.
    notifyPropertyChanged(BR.material);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.material == variableId) {
      // A value of another type throws ClassCastException here instead of being ignored; null is
      // accepted and clears the item.
      setMaterial((com.priretec.funverse.bean.IMaterialItem) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared before the views are written, so a setMaterial arriving during this
      // pass sets a bit for another pass.
      mDirtyFlags = 0;
    }
    // The layout binds viewSelect to material.checked.
    com.priretec.funverse.bean.IMaterialItem material = mMaterial;
    // Null counts as unchecked, so the view never calls getChecked on a missing item.
    boolean checked = material != null && material.getChecked();
    // Example: with material null, checked is false and the background is ic_status_uncheck. With
    // a material whose getChecked() is true, it is ic_status_checked.
    viewSelect.setBackgroundResource(checked ? R.drawable.ic_status_checked : R.drawable.ic_status_uncheck);
  }
}
