/*
 * Gives typed access to the image and selection views of item_material_library and holds the
 * material variable they are bound to. The subclass's setMaterial stores the item and schedules a
 * rebind. That rebind switches viewSelect's background according to the item's checked state.
 * inflate builds the layout with its binding, and bind wraps a view already inflated from it.
 * Overloads without a component use DataBindingUtil's default one.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

/**
 * 一个素材（MaterialLibraryAdapter）。material is the item shown.
 */
// genbind (h15)
public abstract class ItemMaterialLibraryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.view.View viewSelect;

  /**
   * Read by executeBindings in the subclass. Null there shows the unchecked background.
   */
  @Nullable
  protected com.priretec.funverse.bean.IMaterialItem mMaterial;

  protected ItemMaterialLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivImage, android.view.View viewSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.viewSelect = viewSelect;
  }

  /**
   * The implementation stores the item and requests a rebind. Calling this rather than writing
   * mMaterial is what makes viewSelect update.
   */
  public abstract void setMaterial(@Nullable com.priretec.funverse.bean.IMaterialItem material);

  @Nullable
  public com.priretec.funverse.bean.IMaterialItem getMaterial() {
    // Returns the last value given to setMaterial, or null before any call.
    return mMaterial;
  }

  @NonNull
  public static ItemMaterialLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMaterialLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMaterialLibraryBinding>inflateInternal(inflater, R.layout.item_material_library, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMaterialLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the component overload below, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMaterialLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMaterialLibraryBinding>inflateInternal(inflater, R.layout.item_material_library, null, false, component);
  }

  public static ItemMaterialLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMaterialLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root inflated from item_material_library for the cast to hold.
    return (ItemMaterialLibraryBinding) bind(component, view, R.layout.item_material_library);
  }
}
