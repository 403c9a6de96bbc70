/*
 * Exposes three views of dialog_select_use_coin, a type row and two text buttons, under the fields
 * a, b and c. Static factories inflate the layout or bind a view inflated from it. Each call
 * reaches ViewDataBinding.inflateInternal or bind with R.layout.dialog_select_use_coin, and the
 * base class builds the concrete binding that fills the fields. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * 选择流水类型（SelectUseCoinDialog）。a = the type list (llTypes), b = cancel (tvCancel), c = confirm (tvConfirm).
 */
// genbind (h18)
public abstract class DialogSelectUseCoinBinding extends ViewDataBinding {
  /**
   * View id llTypes.
   */
  @NonNull
  public final android.widget.LinearLayout a;

  /**
   * View id tvCancel.
   */
  @NonNull
  public final android.widget.TextView b;

  /**
   * View id tvConfirm.
   */
  @NonNull
  public final android.widget.TextView c;

  /**
   * Stores the LinearLayout as a and the two TextViews as b and c, in that order. The field count
   * passed by the caller is 0.
   */
  protected DialogSelectUseCoinBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout a, android.widget.TextView b, android.widget.TextView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @NonNull
  public static DialogSelectUseCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and shares the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectUseCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only determines the layout params; the view is
    // not attached.
    return ViewDataBinding.<DialogSelectUseCoinBinding>inflateInternal(inflater, R.layout.dialog_select_use_coin, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectUseCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which itself supplies a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectUseCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view comes back detached for the caller to place.
    return ViewDataBinding.<DialogSelectUseCoinBinding>inflateInternal(inflater, R.layout.dialog_select_use_coin, null, false, component);
  }

  public static DialogSelectUseCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectUseCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from dialog_select_use_coin.
    return (DialogSelectUseCoinBinding) bind(component, view, R.layout.dialog_select_use_coin);
  }
}
