/*
 * Holds typed references to the eight id'd views of activity_ripple: a back ImageView, the title,
 * three more TextViews, a SmartRefreshLayout around a RecyclerView, and tvEmpty. Instances come
 * from the inflate overloads, which create a new view tree, or from bind, which wraps a view tree
 * inflated elsewhere. Every path goes through the data binding runtime with the activity_ripple
 * layout. The concrete subclass fills the fields; this class only stores them and exposes the
 * factory methods.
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
 * Views of activity_ripple.xml that have an id, one field each.
 */
public abstract class ActivityRippleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvFilter;

  @NonNull
  public final android.widget.TextView tvNew;

  @NonNull
  public final android.widget.TextView tvHot;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRipple;

  @NonNull
  public final android.widget.TextView tvEmpty;

  /**
   * Protected, so only a subclass built from a mapped view array creates it. Its arguments arrive
   * in the declared field order.
   */
  protected ActivityRippleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.TextView tvFilter, android.widget.TextView tvNew, android.widget.TextView tvHot, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvRipple, android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvFilter = tvFilter;
    this.tvNew = tvNew;
    this.tvHot = tvHot;
    this.refreshLayout = refreshLayout;
    this.rvRipple = rvRipple;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRippleBinding>inflateInternal(inflater, R.layout.activity_ripple, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is not attached and gets no layout parameters from
   * a container. The caller must add it to a window or parent itself.
   */
  @NonNull
  public static ActivityRippleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRippleBinding>inflateInternal(inflater, R.layout.activity_ripple, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_ripple. The cast relies on the runtime returning
   * the binding class registered for that layout.
   */
  public static ActivityRippleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRippleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRippleBinding) bind(component, view, R.layout.activity_ripple);
  }
}
