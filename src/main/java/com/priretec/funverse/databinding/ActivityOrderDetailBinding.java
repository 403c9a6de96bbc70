/*
 * Holds typed references to the twenty-two views of the activity_order_detail layout, three
 * ImageViews and nineteen TextViews, for the order detail screen to fill in. Static factories
 * either inflate that layout or attach to a tree that already exists. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and call the next overload.
 * Inflation ends in ViewDataBinding.inflateInternal and binding ends in ViewDataBinding.bind, both
 * keyed by R.layout.activity_order_detail, so the returned object is the concrete binding that the
 * library registers for that layout.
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
 * 订单详情（OrderDetailActivity）。
 */
// genbind (h18)
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.ImageView ivStatus;

  @NonNull
  public final android.widget.TextView tvActualAmount;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConsignee;

  @NonNull
  public final android.widget.TextView tvConsigneeAddress;

  @NonNull
  public final android.widget.TextView tvConsigneePhone;

  @NonNull
  public final android.widget.TextView tvCreatedAt;

  @NonNull
  public final android.widget.TextView tvDiscount;

  @NonNull
  public final android.widget.TextView tvExpress;

  @NonNull
  public final android.widget.TextView tvFreight;

  @NonNull
  public final android.widget.TextView tvGoodsName;

  @NonNull
  public final android.widget.TextView tvGoodsPrice;

  @NonNull
  public final android.widget.TextView tvGoodsSubTitle;

  @NonNull
  public final android.widget.TextView tvOrderNo;

  @NonNull
  public final android.widget.TextView tvPay;

  @NonNull
  public final android.widget.TextView tvReceive;

  @NonNull
  public final android.widget.TextView tvService;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvStatusHint;

  @NonNull
  public final android.widget.TextView tvTotalPrice;

  /**
   * Stores each view in the field of the same name, in argument order, which is alphabetical by
   * field name and not by position in the layout. Nineteen of the arguments are TextViews, so a
   * caller that passes two of them in the wrong order gets no compile error; the text would only
   * show up in the wrong place at run time. A subclass that changes this call has to keep the
   * argument order exactly as declared.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.ImageView ivCover, android.widget.ImageView ivStatus, android.widget.TextView tvActualAmount, android.widget.TextView tvCancel, android.widget.TextView tvConsignee, android.widget.TextView tvConsigneeAddress, android.widget.TextView tvConsigneePhone, android.widget.TextView tvCreatedAt, android.widget.TextView tvDiscount, android.widget.TextView tvExpress, android.widget.TextView tvFreight, android.widget.TextView tvGoodsName, android.widget.TextView tvGoodsPrice, android.widget.TextView tvGoodsSubTitle, android.widget.TextView tvOrderNo, android.widget.TextView tvPay, android.widget.TextView tvReceive, android.widget.TextView tvService, android.widget.TextView tvStatus, android.widget.TextView tvStatusHint, android.widget.TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivStatus = ivStatus;
    this.tvActualAmount = tvActualAmount;
    this.tvCancel = tvCancel;
    this.tvConsignee = tvConsignee;
    this.tvConsigneeAddress = tvConsigneeAddress;
    this.tvConsigneePhone = tvConsigneePhone;
    this.tvCreatedAt = tvCreatedAt;
    this.tvDiscount = tvDiscount;
    this.tvExpress = tvExpress;
    this.tvFreight = tvFreight;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSubTitle = tvGoodsSubTitle;
    this.tvOrderNo = tvOrderNo;
    this.tvPay = tvPay;
    this.tvReceive = tvReceive;
    this.tvService = tvService;
    this.tvStatus = tvStatus;
    this.tvStatusHint = tvStatusHint;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. A null root inflates it detached.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and calls the two-argument overload, which always inflates
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, no parent layout params are applied, and the caller attaches
    // binding.getRoot() to a window or parent itself.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of a tree inflated from
    // activity_order_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.activity_order_detail selecting the binding registered for this
    // type.
    return (ActivityOrderDetailBinding) bind(component, view, R.layout.activity_order_detail);
  }
}
