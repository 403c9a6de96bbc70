/*
 * Declares typed view fields for the activity_my_ripple layout and the static factories that
 * inflate it or wrap an already inflated root. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_my_ripple, and every bind overload ends
 * in the base bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The ten final fields are set once in the protected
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
 * Views of activity_my_ripple.xml that have an id, one field each.
 */
public abstract class ActivityMyRippleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvCreate;

  @NonNull
  public final android.widget.TextView tvSquare;

  @NonNull
  public final android.widget.TextView tvCollect;

  @NonNull
  public final android.widget.TextView tvLike;

  @NonNull
  public final android.widget.TextView tvMore;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRipple;

  @NonNull
  public final android.widget.TextView tvEmpty;

  /**
   * The parameter order matches the order of the views in the layout, not alphabetical order. A
   * subclass must pass its slots in that same sequence, and a mismatch between the many TextView
   * parameters would still compile.
   */
  protected ActivityMyRippleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.TextView tvCreate, android.widget.TextView tvSquare, android.widget.TextView tvCollect, android.widget.TextView tvLike, android.widget.TextView tvMore, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvRipple, android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvCreate = tvCreate;
    this.tvSquare = tvSquare;
    this.tvCollect = tvCollect;
    this.tvLike = tvLike;
    this.tvMore = tvMore;
    this.refreshLayout = refreshLayout;
    this.rvRipple = rvRipple;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityMyRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component, which is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the inflated tree stays
    // detached.
    return ViewDataBinding.<ActivityMyRippleBinding>inflateInternal(inflater, R.layout.activity_my_ripple, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyRippleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean no parent layout parameters and no attaching.
    return ViewDataBinding.<ActivityMyRippleBinding>inflateInternal(inflater, R.layout.activity_my_ripple, null, false, component);
  }

  public static ActivityMyRippleBinding bind(@NonNull View view) {
    // Uses the default component to wrap an existing root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyRippleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an activity_my_ripple layout, which is the id handed to the
    // base bind.
    return (ActivityMyRippleBinding) bind(component, view, R.layout.activity_my_ripple);
  }
}
