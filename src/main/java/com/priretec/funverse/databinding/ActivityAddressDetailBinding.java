/*
 * Declares the abstract binding for the address edit layout, holding six EditTexts, the back image
 * and three TextViews as final fields. The constructor takes them in alphabetical order of field
 * name, and a subclass must follow that order. The static helpers inflate or bind
 * R.layout.activity_address_detail through the library. When no component is given they use
 * DataBindingUtil.getDefaultComponent(), and the inflate overloads without a parent use a null
 * parent that is not attached.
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
 * 新增/编辑收货地址（AddressDetailActivity）。
 */
// genbind (h18)
public abstract class ActivityAddressDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etCity;

  @NonNull
  public final android.widget.EditText etDetail;

  @NonNull
  public final android.widget.EditText etDistrict;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.EditText etProvince;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvSave;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The six EditText parameters come first and are interchangeable to the compiler. A swapped
   * argument would put one view under another field's name, for example the province box in
   * etCity, without any error.
   */
  protected ActivityAddressDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etCity, android.widget.EditText etDetail, android.widget.EditText etDistrict, android.widget.EditText etName, android.widget.EditText etPhone, android.widget.EditText etProvince, android.widget.ImageView ivBack, android.widget.TextView tvDelete, android.widget.TextView tvSave, android.widget.TextView tvTitle) {
    // The subclass passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCity = etCity;
    this.etDetail = etDetail;
    this.etDistrict = etDistrict;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etProvince = etProvince;
    this.ivBack = ivBack;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityAddressDetailBinding>inflateInternal(inflater, R.layout.activity_address_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and then goes through the overload below, which has no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressDetailBinding>inflateInternal(inflater, R.layout.activity_address_detail, null, false, component);
  }

  public static ActivityAddressDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddressDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_address_detail layout.
    return (ActivityAddressDetailBinding) bind(component, view, R.layout.activity_address_detail);
  }
}
