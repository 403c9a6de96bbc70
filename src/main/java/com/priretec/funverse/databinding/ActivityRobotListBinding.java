/*
 * Holds typed references to the seven id'd views of activity_robot_list. These are two ImageViews
 * (ivBack and ivFilter), two RecyclerViews (recyclerView and rvType), a SmartRefreshLayout, and
 * two TextViews (tvEmpty and tvTitle). It declares no data variables. The static inflate overloads
 * build a new view tree from this layout, and bind wraps one that already exists. Every path calls
 * into the data binding runtime with R.layout.activity_robot_list and casts the result.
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
 * Views of activity_robot_list.xml that have an id, one field each.
 */
public abstract class ActivityRobotListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivFilter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvType;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * recyclerView and rvType are both RecyclerView arguments, so swapping them still compiles but
   * binds the wrong list.
   */
  protected ActivityRobotListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.ImageView ivFilter, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvType, android.widget.TextView tvEmpty, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rvType = rvType;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  /**
   * Fills in the default component, which may be null, and defers to the four-argument form.
   */
  @NonNull
  public static ActivityRobotListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRobotListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRobotListBinding>inflateInternal(inflater, R.layout.activity_robot_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view comes back detached and without container layout
   * parameters.
   */
  @NonNull
  public static ActivityRobotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRobotListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRobotListBinding>inflateInternal(inflater, R.layout.activity_robot_list, null, false, component);
  }

  public static ActivityRobotListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds when the runtime returns the binding registered for this layout.
   */
  public static ActivityRobotListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRobotListBinding) bind(component, view, R.layout.activity_robot_list);
  }
}
