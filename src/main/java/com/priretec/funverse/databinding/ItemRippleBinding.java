/*
 * Exposes the seven views of the item_ripple layout as final fields and offers static factories
 * that either inflate that layout or wrap an existing view. Every inflate overload ends in
 * inflateInternal with R.layout.item_ripple, and both bind overloads end in the base bind with the
 * same layout id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the view instances through
 * the protected constructor.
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
 * Views of item_ripple.xml that have an id, one field each.
 */
public abstract class ItemRippleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llItem;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final com.priretec.funverse.view.RippleChartView configView;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvVibrate;

  @NonNull
  public final android.widget.TextView tvSuck;

  @NonNull
  public final android.widget.TextView tvStretch;

  /**
   * The subclass casts each mapped view into this parameter list, so the order must match its
   * call. Five parameters are TextViews, so swapping two of them would still compile and put, for
   * example, tvSuck's view into tvStretch.
   */
  protected ItemRippleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llItem, android.widget.TextView tvName, com.priretec.funverse.view.RippleChartView configView, android.widget.TextView tvTime, android.widget.TextView tvVibrate, android.widget.TextView tvSuck, android.widget.TextView tvStretch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.tvName = tvName;
    this.configView = configView;
    this.tvTime = tvTime;
    this.tvVibrate = tvVibrate;
    this.tvSuck = tvSuck;
    this.tvStretch = tvStretch;
  }

  @NonNull
  public static ItemRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ItemRippleBinding>inflateInternal(inflater, R.layout.item_ripple, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRippleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemRippleBinding>inflateInternal(inflater, R.layout.item_ripple, null, false, component);
  }

  public static ItemRippleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRippleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_ripple inflation, because the base bind looks up the
    // binding class by that layout id.
    return (ItemRippleBinding) bind(component, view, R.layout.item_ripple);
  }
}
