/*
 * Holds typed references to the views of the activity_new_follow layout, and gives static
 * factories that either inflate that layout or attach to a view tree that already exists. Each
 * factory without a component argument uses DataBindingUtil.getDefaultComponent() and then calls
 * the overload that takes one. The inflate paths end in ViewDataBinding.inflateInternal and the
 * bind paths end in ViewDataBinding.bind, so both return whichever concrete binding the library
 * maps to R.layout.activity_new_follow.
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
 * 关注 / 粉丝列表（NewFollowActivity）。
 */
public abstract class ActivityNewFollowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final ViewEmptyBinding layoutEmpty;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Each view argument is stored in the field of the same name. A subclass must pass them in this
   * order, or views of the wrong type land in the fields.
   */
  protected ActivityNewFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.TextView tvTitle,
      ViewEmptyBinding layoutEmpty,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.layoutEmpty = layoutEmpty;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityNewFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component, so this call behaves like the four-argument overload
    // with a null-or-default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When root is null, no
    // parent layout params are applied.
    return ViewDataBinding.<ActivityNewFollowBinding>inflateInternal(inflater, R.layout.activity_new_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and false, the layout is inflated detached, and the caller adds
    // binding.getRoot() to its window or parent itself.
    return inflate(inflater, null, false);
  }

  public static ActivityNewFollowBinding bind(@NonNull View view) {
    // Binds to a view inflated elsewhere. That view must come from activity_new_follow, because
    // the layout id is passed on below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // R.layout.activity_new_follow.
    return (ActivityNewFollowBinding) bind(component, view, R.layout.activity_new_follow);
  }
}
