/*
 * Holds typed references to the seven views with ids in activity_play_role_list: two
 * RecyclerViews, a SmartRefreshLayout, an ImageView and three TextViews. It also provides static
 * factories. The inflate overloads give that layout id to ViewDataBinding.inflateInternal and use
 * DataBindingUtil's default component when none is supplied. The bind overloads wrap an already
 * inflated root. The protected constructor stores each found view once in a final field.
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
 * Views of activity_play_role_list.xml that have an id, one field each.
 */
public abstract class ActivityPlayRoleListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvMatch;

  /**
   * A RecyclerView, so it shows nothing until a caller sets an adapter and a layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvType;

  /**
   * Typed as the SmartRefreshLayout library class, so its refresh and load-more API can be called
   * directly. The layout element for this id must be that class.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * A second RecyclerView, distinct from rvType. Each needs its own adapter and layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRole;

  @NonNull
  public final android.widget.TextView tvEmpty;

  /**
   * Arguments arrive in field order. rvType and rvRole share a type, so swapping them would
   * compile yet bind each field to the other list.
   */
  protected ActivityPlayRoleListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.TextView tvMatch, androidx.recyclerview.widget.RecyclerView rvType, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvRole, android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvMatch = tvMatch;
    this.rvType = rvType;
    this.refreshLayout = refreshLayout;
    this.rvRole = rvRole;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Adds DataBindingUtil's default component and delegates to the four-argument form.
   */
  @NonNull
  public static ActivityPlayRoleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot go unchanged to inflateInternal with the activity_play_role_list layout
   * id.
   */
  @NonNull
  public static ActivityPlayRoleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayRoleListBinding>inflateInternal(inflater, R.layout.activity_play_role_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayRoleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and without attaching, so the caller places the root view.
   */
  @NonNull
  public static ActivityPlayRoleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayRoleListBinding>inflateInternal(inflater, R.layout.activity_play_role_list, null, false, component);
  }

  public static ActivityPlayRoleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent's bind result is cast to this type, so view must be the root of
   * activity_play_role_list.
   */
  public static ActivityPlayRoleListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayRoleListBinding) bind(component, view, R.layout.activity_play_role_list);
  }
}
