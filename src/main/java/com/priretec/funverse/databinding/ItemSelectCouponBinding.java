/*
 * Gives typed access to the five id-bearing views of the coupon-choice item layout: a check icon
 * and text views for the condition, date, discount and name. Instances come from inflating
 * R.layout.item_select_coupon or from binding a view already inflated from it. Each inflate path
 * ends in ViewDataBinding.inflateInternal and each bind path ends in ViewDataBinding.bind, so the
 * data binding library decides which subclass is returned. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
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
 * 一张可选的优惠券（SelectCouponAdapter）。
 */
// genbind (h18)
public abstract class ItemSelectCouponBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCheck;

  @NonNull
  public final android.widget.TextView tvCondition;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvDiscount;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Only subclasses call this. They must pass the views in this exact parameter order, because the
   * four TextViews share one type and a swap would still compile.
   */
  protected ItemSelectCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCheck, android.widget.TextView tvCondition, android.widget.TextView tvDate, android.widget.TextView tvDiscount, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvCondition = tvCondition;
    this.tvDate = tvDate;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated view to root; with false, root only
    // supplies layout params.
    return ViewDataBinding.<ItemSelectCouponBinding>inflateInternal(inflater, R.layout.item_select_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<ItemSelectCouponBinding>inflateInternal(inflater, R.layout.item_select_coupon, null, false, component);
  }

  public static ItemSelectCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSelectCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_select_coupon.xml.
    return (ItemSelectCouponBinding) bind(component, view, R.layout.item_select_coupon);
  }
}
