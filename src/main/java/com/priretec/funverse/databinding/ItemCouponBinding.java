/*
 * Exposes the coupon item's root container and its five text views (condition, date, name, state
 * and value). The inflate overloads create the tree from R.layout.item_coupon, and the bind
 * overloads wrap a tree already inflated from it. Overloads without a component argument use
 * DataBindingUtil's default component, and the one-argument and component-only inflate create the
 * view without a parent.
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
 * 一张优惠券（CouponAdapter）。
 */
// genbind (h18)
public abstract class ItemCouponBinding extends ViewDataBinding {
  /**
   * The ItemCouponBindingImpl constructor fills this from slot 0, so it is the item's root view
   * rather than a child.
   */
  @NonNull
  public final android.widget.LinearLayout llCoupon;

  @NonNull
  public final android.widget.TextView tvCondition;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvState;

  @NonNull
  public final android.widget.TextView tvValue;

  /**
   * Parameters follow field order, not slot order; ItemCouponBindingImpl reorders the slots to
   * match this signature.
   */
  protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llCoupon, android.widget.TextView tvCondition, android.widget.TextView tvDate, android.widget.TextView tvName, android.widget.TextView tvState, android.widget.TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCoupon = llCoupon;
    this.tvCondition = tvCondition;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null; otherwise the inflated root is
    // returned unattached.
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are dropped.
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, null, false, component);
  }

  public static ItemCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_coupon.
    return (ItemCouponBinding) bind(component, view, R.layout.item_coupon);
  }
}
