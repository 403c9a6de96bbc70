/*
 * Holds the nine id-carrying views of activity_coupon in single-letter fields and provides the
 * static inflate and bind entry points. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_coupon, either directly or after filling
 * in DataBindingUtil's default component. Each bind overload passes the same layout id to the base
 * class bind and casts the result. Fields c, d and e are typed as plain View, so only the base
 * View API is available on them without a further cast, while g, h and i are TextViews.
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
 * 我的优惠券（CouponActivity）。a = empty text (tvEmpty), b = back (ivBack), c/d/e = tab underlines (vTabUnused, vTabUsed, vTabExpired), f = list (recyclerView), g/h/i = tab texts (tvTabUnused, tvTabUsed, tvTabExpired).
 */
// genbind (h18)
public abstract class ActivityCouponBinding extends ViewDataBinding {
  /**
   * View id tvEmpty.
   */
  @NonNull
  public final android.widget.TextView a;

  /**
   * View id ivBack.
   */
  @NonNull
  public final android.widget.ImageView b;

  /**
   * View id vTabUnused.
   */
  @NonNull
  public final android.view.View c;

  /**
   * View id vTabUsed.
   */
  @NonNull
  public final android.view.View d;

  /**
   * View id vTabExpired.
   */
  @NonNull
  public final android.view.View e;

  /**
   * View id recyclerView.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView f;

  /**
   * View id tvTabUnused.
   */
  @NonNull
  public final android.widget.TextView g;

  /**
   * View id tvTabUsed.
   */
  @NonNull
  public final android.widget.TextView h;

  /**
   * View id tvTabExpired.
   */
  @NonNull
  public final android.widget.TextView i;

  /**
   * Parameters run a through i, which is not slot order; the Impl subclass passes slot 9 for a and
   * slot 1 for b. Adding a view therefore means changing both this list and that call.
   */
  protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView a, android.widget.ImageView b, android.view.View c, android.view.View d, android.view.View e, androidx.recyclerview.widget.RecyclerView f, android.widget.TextView g, android.widget.TextView h, android.widget.TextView i) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
  }

  /**
   * Passes DataBindingUtil's default component; attachToRoot true adds the inflated tree to root,
   * false lets root only shape layout parameters.
   */
  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, root, attachToRoot, component);
  }

  /**
   * Parent is null and attachToRoot false, so the returned root stays unattached until the caller
   * adds it.
   */
  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, null, false, component);
  }

  public static ActivityCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires the base bind to return a binding of this type for activity_coupon.
   */
  public static ActivityCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCouponBinding) bind(component, view, R.layout.activity_coupon);
  }
}
