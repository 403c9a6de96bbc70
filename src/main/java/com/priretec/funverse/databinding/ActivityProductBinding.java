/*
 * Holds nine final references to the views of activity_product that have ids, and offers static
 * factories to get an instance. The inflate overloads end in ViewDataBinding.inflateInternal and
 * can take a parent, an attach flag and a component. The bind overloads attach to an existing view
 * through ViewDataBinding.bind. The fields are declared in alphabetical order of their names, not
 * in the order the views appear in the layout.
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
 * 商品详情（ProductActivity）。
 */
// genbind (h18)
public abstract class ActivityProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnBuy;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView tvDescription;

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
   * The parameters follow the same alphabetical order as the fields. The subclass reorders its
   * slots to fit, so a new view must be added both here and at the matching place in that call.
   */
  protected ActivityProductBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnBuy, android.widget.ImageView ivBack, android.widget.ImageView ivCover, android.widget.TextView tvDescription, android.widget.TextView tvName, android.widget.TextView tvOriginalPrice, android.widget.TextView tvPrice, android.widget.TextView tvSales, android.widget.TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Uses the default component. With attachToRoot true the tree is added to root; otherwise root,
   * which may be null, only lends layout parameters.
   */
  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The base class does the inflation of R.layout.activity_product and the view mapping, and it
    // returns the matching binding subclass.
    return ViewDataBinding.<ActivityProductBinding>inflateInternal(inflater, R.layout.activity_product, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned tree is detached and has no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above with root null and attachToRoot false, but with the caller's component.
    return ViewDataBinding.<ActivityProductBinding>inflateInternal(inflater, R.layout.activity_product, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_product, using the default component.
   */
  public static ActivityProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view's layout being activity_product.
    return (ActivityProductBinding) bind(component, view, R.layout.activity_product);
  }
}
