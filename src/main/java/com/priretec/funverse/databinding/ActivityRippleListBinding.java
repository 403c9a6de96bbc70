/*
 * Holds typed references to the five id'd views of activity_ripple_list: a back ImageView, the
 * title, a SmartRefreshLayout around a RecyclerView, and tvEmpty. Callers get an instance either
 * by inflating a new tree with one of the inflate overloads or by calling bind on a tree that
 * already exists. All of these route to the data binding runtime with the activity_ripple_list
 * layout. The fields are assigned once, in a constructor that only a subclass calls.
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
 * Views of activity_ripple_list.xml that have an id, one field each.
 */
public abstract class ActivityRippleListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRipple;

  @NonNull
  public final android.widget.TextView tvEmpty;

  /**
   * Arguments follow the field order, not the slot order used when the views are mapped.
   */
  protected ActivityRippleListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvRipple, android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.refreshLayout = refreshLayout;
    this.rvRipple = rvRipple;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityRippleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; attachToRoot then has nothing to attach to, and the view comes back without
   * a parent.
   */
  @NonNull
  public static ActivityRippleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRippleListBinding>inflateInternal(inflater, R.layout.activity_ripple_list, root, attachToRoot, component);
  }

  /**
   * Uses the default component and inflates with no parent.
   */
  @NonNull
  public static ActivityRippleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRippleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRippleListBinding>inflateInternal(inflater, R.layout.activity_ripple_list, null, false, component);
  }

  public static ActivityRippleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through to the runtime and may be null.
   */
  public static ActivityRippleListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRippleListBinding) bind(component, view, R.layout.activity_ripple_list);
  }
}
