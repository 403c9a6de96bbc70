/*
 * Exposes a SmartRefreshLayout, a RecyclerView and the nested binding of an included empty-state
 * layout for fragment_club_child. Instances come from inflating that layout or from wrapping a
 * root view already inflated from it. The static overloads end in inflateInternal or
 * ViewDataBinding.bind, with the default DataBindingComponent filling in when none is passed.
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
 * 个人主页的一页列表（ClubChildFragment、ClubMineRolesFragment）与空状态。
 */
public abstract class FragmentClubChildBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * This is the ViewEmptyBinding of the included layout, not a View. Its views are reached through
   * its own fields or getRoot().
   */
  @NonNull
  public final ViewEmptyBinding emptyLayout;

  /**
   * The three parameters have different types, so a wrong argument order would fail to compile.
   */
  protected FragmentClubChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      ViewEmptyBinding emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }

  @NonNull
  public static FragmentClubChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent() returns null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClubChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_club_child. When attachToRoot is true, the views are also added
    // to root.
    return ViewDataBinding.<FragmentClubChildBinding>inflateInternal(inflater, R.layout.fragment_club_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClubChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the views are returned detached and the root's layout_ attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  public static FragmentClubChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentClubChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_club_child layout.
    return (FragmentClubChildBinding) bind(component, view, R.layout.fragment_club_child);
  }
}
