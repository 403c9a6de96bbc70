/*
 * Exposes the single tvName TextView of the item_ripple_filter layout and offers static factories
 * that inflate that layout or wrap an existing view. Every inflate overload ends in
 * inflateInternal and every bind overload ends in the base bind, both with
 * R.layout.item_ripple_filter. Overloads without a component argument take
 * DataBindingUtil.getDefaultComponent(). The subclass supplies the view through the protected
 * constructor.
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
 * Views of item_ripple_filter.xml that have an id, one field each.
 */
public abstract class ItemRippleFilterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Receives the view the subclass casts from its mapped slot 1.
   */
  protected ItemRippleFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemRippleFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRippleFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the inflated view
    // is also added to it.
    return ViewDataBinding.<ItemRippleFilterBinding>inflateInternal(inflater, R.layout.item_ripple_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRippleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRippleFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the view is detached and gets no parent layout parameters.
    return ViewDataBinding.<ItemRippleFilterBinding>inflateInternal(inflater, R.layout.item_ripple_filter, null, false, component);
  }

  public static ItemRippleFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRippleFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_ripple_filter inflation, because the base bind works
    // from that layout id.
    return (ItemRippleFilterBinding) bind(component, view, R.layout.item_ripple_filter);
  }
}
