/*
 * Exposes the two TextViews of dialog_confirm_adult as final fields and offers static factories
 * that inflate that layout or attach to a view already inflated from it. Each inflate overload
 * ends in inflateInternal with R.layout.dialog_confirm_adult. Each bind overload ends in
 * ViewDataBinding.bind with the same layout id. The overloads that take no component argument
 * substitute DataBindingUtil.getDefaultComponent().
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
 * Views of dialog_confirm_adult.xml that have an id, one field each.
 */
public abstract class DialogConfirmAdultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * The subclass passes both views in once; the fields are final, so they cannot be replaced after
   * construction.
   */
  protected DialogConfirmAdultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCancel, android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogConfirmAdultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConfirmAdultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmAdultBinding>inflateInternal(inflater, R.layout.dialog_confirm_adult, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmAdultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConfirmAdultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy itself.
    return ViewDataBinding.<DialogConfirmAdultBinding>inflateInternal(inflater, R.layout.dialog_confirm_adult, null, false, component);
  }

  public static DialogConfirmAdultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogConfirmAdultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for view, and the result is
    // cast down to this abstract type.
    return (DialogConfirmAdultBinding) bind(component, view, R.layout.dialog_confirm_adult);
  }
}
