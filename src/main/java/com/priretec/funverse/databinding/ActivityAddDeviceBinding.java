/*
 * Declares the abstract binding for the add-device layout. The constructor stores thirteen views,
 * each as a final field in parameter order, and the static helpers create or attach a binding for
 * R.layout.activity_add_device. Each inflate overload ends in inflateInternal, either with the
 * caller's parent and attach flag or, for overloads without a parent, with null and false. Each
 * bind overload ends in the library's bind with the same layout id. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent().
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
 * Views of activity_add_device.xml that have an id, one field each.
 */
public abstract class ActivityAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.TextView tvSearch;

  @NonNull
  public final android.widget.LinearLayout llResult;

  @NonNull
  public final android.widget.ImageView ivDevice;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  @NonNull
  public final android.widget.TextView tvManufacturer;

  @NonNull
  public final android.widget.TextView tvBind;

  @NonNull
  public final android.widget.TextView tvTypeTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvType;

  @NonNull
  public final android.widget.TextView tvMineEmpty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDevice;

  /**
   * A subclass must pass the views in exactly this order. Seven of them are TextViews and two are
   * RecyclerViews, so a swapped pair would still compile and put a view under the wrong field.
   */
  protected ActivityAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.EditText etCode, android.widget.TextView tvSearch, android.widget.LinearLayout llResult, android.widget.ImageView ivDevice, android.widget.TextView tvDeviceName, android.widget.TextView tvManufacturer, android.widget.TextView tvBind, android.widget.TextView tvTypeTitle, androidx.recyclerview.widget.RecyclerView rvType, android.widget.TextView tvMineEmpty, androidx.recyclerview.widget.RecyclerView rvDevice) {
    // _localFieldCount tells the base class how many observable fields to listen to; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.etCode = etCode;
    this.tvSearch = tvSearch;
    this.llResult = llResult;
    this.ivDevice = ivDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvManufacturer = tvManufacturer;
    this.tvBind = tvBind;
    this.tvTypeTitle = tvTypeTitle;
    this.rvType = rvType;
    this.tvMineEmpty = tvMineEmpty;
    this.rvDevice = rvDevice;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below rather than the three-argument one. Both reach
    // inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, null, false, component);
  }

  public static ActivityAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_add_device layout.
    return (ActivityAddDeviceBinding) bind(component, view, R.layout.activity_add_device);
  }
}
