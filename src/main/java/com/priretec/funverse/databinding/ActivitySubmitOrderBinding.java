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
 * 提交订单（SubmitOrderActivity）。a = address row (llAddress), g = back (ivBack), h = cover (ivCover), i = pay types (rvPayType), j = address (tvAddress), k = goods price (tvGoodsPrice), l = coupon tip (tvCouponTip), m = coupon value (tvCoupon), o = freight (tvFreight), q = amount to pay (tvActualAmount), s = consignee (tvName), u = phone (tvPhone), v = goods total (tvTotalPrice), y = goods name (tvGoodsName), z = goods subtitle (tvGoodsSubTitle), A = submit (tvSubmit), B = amount in the bottom bar (tvBottomAmount), D = coupon row (llCoupon).
 */
// genbind (h18)
public abstract class ActivitySubmitOrderBinding extends ViewDataBinding {
  /**
   * View id tvSubmit.
   */
  @NonNull
  public final android.widget.TextView A;

  /**
   * View id tvBottomAmount.
   */
  @NonNull
  public final android.widget.TextView B;

  /**
   * View id llCoupon.
   */
  @NonNull
  public final android.widget.LinearLayout D;

  /**
   * View id llAddress.
   */
  @NonNull
  public final android.widget.LinearLayout a;

  /**
   * View id ivBack.
   */
  @NonNull
  public final android.widget.ImageView g;

  /**
   * View id ivCover.
   */
  @NonNull
  public final android.widget.ImageView h;

  /**
   * View id rvPayType.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView i;

  /**
   * View id tvAddress.
   */
  @NonNull
  public final android.widget.TextView j;

  /**
   * View id tvGoodsPrice.
   */
  @NonNull
  public final android.widget.TextView k;

  /**
   * View id tvCouponTip.
   */
  @NonNull
  public final android.widget.TextView l;

  /**
   * View id tvCoupon.
   */
  @NonNull
  public final android.widget.TextView m;

  /**
   * View id tvFreight.
   */
  @NonNull
  public final android.widget.TextView o;

  /**
   * View id tvActualAmount.
   */
  @NonNull
  public final android.widget.TextView q;

  /**
   * View id tvName.
   */
  @NonNull
  public final android.widget.TextView s;

  /**
   * View id tvPhone.
   */
  @NonNull
  public final android.widget.TextView u;

  /**
   * View id tvTotalPrice.
   */
  @NonNull
  public final android.widget.TextView v;

  /**
   * View id tvGoodsName.
   */
  @NonNull
  public final android.widget.TextView y;

  /**
   * View id tvGoodsSubTitle.
   */
  @NonNull
  public final android.widget.TextView z;

  protected ActivitySubmitOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView A, android.widget.TextView B, android.widget.LinearLayout D, android.widget.LinearLayout a, android.widget.ImageView g, android.widget.ImageView h, androidx.recyclerview.widget.RecyclerView i, android.widget.TextView j, android.widget.TextView k, android.widget.TextView l, android.widget.TextView m, android.widget.TextView o, android.widget.TextView q, android.widget.TextView s, android.widget.TextView u, android.widget.TextView v, android.widget.TextView y, android.widget.TextView z) {
    super(_bindingComponent, _root, _localFieldCount);
    this.A = A;
    this.B = B;
    this.D = D;
    this.a = a;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.o = o;
    this.q = q;
    this.s = s;
    this.u = u;
    this.v = v;
    this.y = y;
    this.z = z;
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubmitOrderBinding>inflateInternal(inflater, R.layout.activity_submit_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubmitOrderBinding>inflateInternal(inflater, R.layout.activity_submit_order, null, false, component);
  }

  public static ActivitySubmitOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySubmitOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySubmitOrderBinding) bind(component, view, R.layout.activity_submit_order);
  }
}
