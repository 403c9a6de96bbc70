/*
 * Gives typed access to the seven views of the shop-goods item layout: a cover image, a
 * LinearLayout, and text views for the name, original price, price, sales and subtitle. Instances
 * come from inflating R.layout.item_shop_goods through ViewDataBinding.inflateInternal, or from
 * wrapping an already inflated view through ViewDataBinding.bind. The data binding library chooses
 * which subclass is returned. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
 * 一件商品（ShopGoodsAdapter）。
 */
// genbind (h18)
public abstract class ItemShopGoodsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.LinearLayout layoutGoods;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvOriginalPrice;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvSales;

  @NonNull
  public final android.widget.TextView tvSubTitle;

  /**
   * Only subclasses call this. Five of the parameters are TextViews, so this order is all that
   * ties each one to its field, and a swap would still compile.
   */
  protected ItemShopGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCover, android.widget.LinearLayout layoutGoods, android.widget.TextView tvName, android.widget.TextView tvOriginalPrice, android.widget.TextView tvPrice, android.widget.TextView tvSales, android.widget.TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.layoutGoods = layoutGoods;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
    this.tvSubTitle = tvSubTitle;
  }

  @NonNull
  public static ItemShopGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShopGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return ViewDataBinding.<ItemShopGoodsBinding>inflateInternal(inflater, R.layout.item_shop_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShopGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ItemShopGoodsBinding>inflateInternal(inflater, R.layout.item_shop_goods, null, false, component);
  }

  public static ItemShopGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemShopGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_shop_goods.xml.
    return (ItemShopGoodsBinding) bind(component, view, R.layout.item_shop_goods);
  }
}
