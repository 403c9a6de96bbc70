/*
 * Holds typed references to the club tab layout's views and offers static factories that either
 * inflate that layout or attach to a tree already inflated from it. Each factory ends in the data
 * binding library's inflateInternal or bind with R.layout.fragment_tab_club. The library builds
 * the concrete subclass, which resolves the views and passes them to the constructor. The included
 * empty-state layout arrives as its own binding object, not as a plain View.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmxyxl.funverse.R;

/**
 * 俱乐部 tab（ClubFragment）：推荐 / 关注两个分类、发布按钮、动态列表与空状态。
 */
public abstract class FragmentTabClubBinding extends ViewDataBinding {
  /**
   * Empty state shown over the list.
   */
  @NonNull
  public final ViewEmptyBinding emptyLayout;

  /**
   * 发布动态
   */
  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTabFocus;

  @NonNull
  public final TextView tvTabRecommend;

  @NonNull
  public final View vIndicatorFocus;

  @NonNull
  public final View vIndicatorRecommend;

  /**
   * Only stores what the concrete subclass resolved and does no lookup itself. Several arguments
   * share a type, such as the two tab TextViews and the two indicator Views, so a wrong order
   * would compile and silently swap fields.
   */
  public FragmentTabClubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewEmptyBinding emptyLayout, ImageView ivCreate, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvTabFocus, TextView tvTabRecommend, View vIndicatorFocus, View vIndicatorRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.ivCreate = ivCreate;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTabFocus = tvTabFocus;
    this.tvTabRecommend = tvTabRecommend;
    this.vIndicatorFocus = vIndicatorFocus;
    this.vIndicatorRecommend = vIndicatorRecommend;
  }

  @NonNull
  public static FragmentTabClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which stays null unless the app installs
    // one through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentTabClubBinding>inflateInternal(inflater, R.layout.fragment_tab_club, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static FragmentTabClubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabClubBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_tab_club tree. The cast narrows the general binding
    // type that bind returns.
    return (FragmentTabClubBinding) bind(component, view, R.layout.fragment_tab_club);
  }
}
