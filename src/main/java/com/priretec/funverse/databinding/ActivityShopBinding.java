/*
 * Exposes the thirteen views of the activity_shop layout as public final fields, among them a
 * BannerViewPager typed for BannerBean, two RecyclerViews and three matching groups of
 * LinearLayout, TextView and plain View. Static inflate overloads turn a missing component into
 * DataBindingUtil's default and end in inflateInternal with R.layout.activity_shop; bind overloads
 * wrap a view already inflated. Each field is set once, in the protected constructor the
 * implementing class calls.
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
 * 设备商店（ShopActivity）。a = banner, b = back (ivBack), g/h/i = gender tab underlines (vGenderMale, vGenderFemale, vGenderCouple), k = categories (rvCategory), l = goods (rvGoods), m/n/o = gender tab texts (tvGender*), p/q/r = gender tabs (llGender*).
 */
// genbind (h18)
public abstract class ActivityShopBinding extends ViewDataBinding {
  /**
   * View id banner.
   */
  @NonNull
  public final com.zhpan.bannerview.BannerViewPager<com.priretec.funverse.bean.BannerBean> a;

  /**
   * View id ivBack.
   */
  @NonNull
  public final android.widget.ImageView b;

  /**
   * View id vGenderMale.
   */
  @NonNull
  public final android.view.View g;

  /**
   * View id vGenderFemale.
   */
  @NonNull
  public final android.view.View h;

  /**
   * View id vGenderCouple.
   */
  @NonNull
  public final android.view.View i;

  /**
   * View id rvCategory.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView k;

  /**
   * View id rvGoods.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView l;

  /**
   * View id tvGenderMale.
   */
  @NonNull
  public final android.widget.TextView m;

  /**
   * View id tvGenderFemale.
   */
  @NonNull
  public final android.widget.TextView n;

  /**
   * View id tvGenderCouple.
   */
  @NonNull
  public final android.widget.TextView o;

  /**
   * View id llGenderMale.
   */
  @NonNull
  public final android.widget.LinearLayout p;

  /**
   * View id llGenderFemale.
   */
  @NonNull
  public final android.widget.LinearLayout q;

  /**
   * View id llGenderCouple.
   */
  @NonNull
  public final android.widget.LinearLayout r;

  /**
   * Parameters run in field order: a, b, g to i, then k to r. Many neighbours share a type, so
   * swapping m and n, or p and q, would still compile and store views in the wrong fields.
   */
  protected ActivityShopBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zhpan.bannerview.BannerViewPager<com.priretec.funverse.bean.BannerBean> a, android.widget.ImageView b, android.view.View g, android.view.View h, android.view.View i, androidx.recyclerview.widget.RecyclerView k, androidx.recyclerview.widget.RecyclerView l, android.widget.TextView m, android.widget.TextView n, android.widget.TextView o, android.widget.LinearLayout p, android.widget.LinearLayout q, android.widget.LinearLayout r) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.g = g;
    this.h = h;
    this.i = i;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component set through DataBindingUtil may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // tree is added to root.
    return ViewDataBinding.<ActivityShopBinding>inflateInternal(inflater, R.layout.activity_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityShopBinding>inflateInternal(inflater, R.layout.activity_shop, null, false, component);
  }

  public static ActivityShopBinding bind(@NonNull View view) {
    // Wraps a view already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that roots activity_shop, because the layout id selects the
    // binding class built.
    return (ActivityShopBinding) bind(component, view, R.layout.activity_shop);
  }
}
