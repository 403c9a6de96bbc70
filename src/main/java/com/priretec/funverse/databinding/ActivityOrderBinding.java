/*
 * Holds typed references to the four views of the activity_order layout: a back ImageView, an
 * empty-state TextView and two RecyclerViews. Static factories either inflate that layout or bind
 * a tree that already exists. The factories without a component argument insert
 * DataBindingUtil.getDefaultComponent(). Inflation reaches ViewDataBinding.inflateInternal and
 * binding reaches ViewDataBinding.bind, both keyed by R.layout.activity_order.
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
 * 我的订单（OrderActivity）。
 */
// genbind (h18)
public abstract class ActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backBtn;

  @NonNull
  public final android.widget.TextView emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orderRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tabRecycler;

  /**
   * Stores the views in their fields in argument order. orderRecycler and tabRecycler share a
   * type, so swapping them compiles but binds each list to the other's view.
   */
  protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backBtn, android.widget.TextView emptyView, androidx.recyclerview.widget.RecyclerView orderRecycler, androidx.recyclerview.widget.RecyclerView tabRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.emptyView = emptyView;
    this.orderRecycler = orderRecycler;
    this.tabRecycler = tabRecycler;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and calls the two-argument overload, which inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so no parent params apply and the caller
    // attaches binding.getRoot() itself.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
  }

  public static ActivityOrderBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of an activity_order tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.activity_order selecting this binding type.
    return (ActivityOrderBinding) bind(component, view, R.layout.activity_order);
  }
}
