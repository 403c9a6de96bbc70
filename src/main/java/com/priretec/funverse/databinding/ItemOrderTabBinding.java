/*
 * Abstract binding for R.layout.item_order_tab that holds two view references, b and c, and offers
 * static entry points to obtain one. Each inflate overload either supplies DataBindingUtil's
 * default component or takes one, then ends in ViewDataBinding.inflateInternal. Each bind overload
 * looks up the binding of a view already inflated from the same layout.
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
 * 一个订单状态标签（OrderTabAdapter）。b = underline (vIndicator), c = name (tvName).
 */
// genbind (h18)
public abstract class ItemOrderTabBinding extends ViewDataBinding {
  /**
   * View id vIndicator.
   */
  @NonNull
  public final android.view.View b;

  /**
   * View id tvName.
   */
  @NonNull
  public final android.widget.TextView c;

  /**
   * The subclass passes the views it found, and _localFieldCount goes to the library to size its
   * storage for observed fields.
   */
  protected ItemOrderTabBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View b, android.widget.TextView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
  }

  @NonNull
  public static ItemOrderTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderTabBinding>inflateInternal(inflater, R.layout.item_order_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the row detached, without layout params from any parent.
    return ViewDataBinding.<ItemOrderTabBinding>inflateInternal(inflater, R.layout.item_order_tab, null, false, component);
  }

  public static ItemOrderTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOrderTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_order_tab layout.
    return (ItemOrderTabBinding) bind(component, view, R.layout.item_order_tab);
  }
}
