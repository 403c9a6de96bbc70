/*
 * Exposes the five id'd views of activity_pay_success as final fields: an ImageView and four
 * TextViews. Its static factories inflate that layout or bind an existing view of it. Unlike the
 * password screens, the constructor is protected, and inflating without a parent goes through a
 * separate overload that takes a component.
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
 * 支付成功（PaySuccessActivity）。
 */
// genbind (h18)
public abstract class ActivityPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvBack;

  @NonNull
  public final android.widget.TextView tvOrderDetail;

  @NonNull
  public final android.widget.TextView tvOrderNo;

  /**
   * Fields are assigned by position. The subclass reorders its slots so that each view reaches the
   * right parameter.
   */
  protected ActivityPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvAmount, android.widget.TextView tvBack, android.widget.TextView tvOrderDetail, android.widget.TextView tvOrderNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvAmount = tvAmount;
    this.tvBack = tvBack;
    this.tvOrderDetail = tvOrderDetail;
    this.tvOrderNo = tvOrderNo;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the view stays detached.
    return ViewDataBinding.<ActivityPaySuccessBinding>inflateInternal(inflater, R.layout.activity_pay_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below rather than the three-argument one. The effect
    // is the same: no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false directly, so the returned root view is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<ActivityPaySuccessBinding>inflateInternal(inflater, R.layout.activity_pay_success, null, false, component);
  }

  public static ActivityPaySuccessBinding bind(@NonNull View view) {
    // Falls back to the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(Object, View, int) by argument order. The cast
    // fails for a view from any other layout.
    return (ActivityPaySuccessBinding) bind(component, view, R.layout.activity_pay_success);
  }
}
