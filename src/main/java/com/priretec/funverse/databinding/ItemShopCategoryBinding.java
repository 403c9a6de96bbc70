/*
 * Gives typed access to the two id-bearing views of the shop-category item layout: an indicator,
 * typed only as a plain View, and a name TextView. Instances come from inflating
 * R.layout.item_shop_category through ViewDataBinding.inflateInternal, or from wrapping an already
 * inflated view through ViewDataBinding.bind. The data binding library decides which subclass
 * comes back. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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
 * 一个商品分类（ShopCategoryAdapter）。
 */
// genbind (h18)
public abstract class ItemShopCategoryBinding extends ViewDataBinding {
  /**
   * Typed as View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final android.view.View indicator;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Only subclasses call this, after they have found and cast the views.
   */
  protected ItemShopCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View indicator, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemShopCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShopCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the view is added to
    // it.
    return ViewDataBinding.<ItemShopCategoryBinding>inflateInternal(inflater, R.layout.item_shop_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShopCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves attaching the returned root to the caller.
    return ViewDataBinding.<ItemShopCategoryBinding>inflateInternal(inflater, R.layout.item_shop_category, null, false, component);
  }

  public static ItemShopCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemShopCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_shop_category.xml.
    return (ItemShopCategoryBinding) bind(component, view, R.layout.item_shop_category);
  }
}
