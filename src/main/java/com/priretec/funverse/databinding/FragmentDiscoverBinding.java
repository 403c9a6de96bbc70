/*
 * Gives typed, non-null access to the nine views of fragment_discover that have ids, and creates
 * bindings for it by inflation or by wrapping an existing view. The views are an ImageView, a
 * SmartRefreshLayout, three RecyclerViews and four TextViews. The binding only exposes them and
 * sets no adapter, listener or text. The inflate overloads end in inflateInternal and the bind
 * overloads in the base bind, with the shorter ones first adding DataBindingUtil's default
 * component.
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
 * Views of fragment_discover.xml that have an id, one field each.
 */
public abstract class FragmentDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivFilter;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRobot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvType;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @NonNull
  public final android.widget.TextView tvHotMore;

  @NonNull
  public final android.widget.TextView tvNew;

  @NonNull
  public final android.widget.TextView tvSearch;

  /**
   * Arguments arrive in alphabetical field order, not in the slot order the generated subclass
   * reads them from, so both lists must be changed together.
   */
  protected FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivFilter, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvHot, androidx.recyclerview.widget.RecyclerView rvRobot, androidx.recyclerview.widget.RecyclerView rvType, android.widget.TextView tvEmpty, android.widget.TextView tvHotMore, android.widget.TextView tvNew, android.widget.TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFilter = ivFilter;
    this.refreshLayout = refreshLayout;
    this.rvHot = rvHot;
    this.rvRobot = rvRobot;
    this.rvType = rvType;
    this.tvEmpty = tvEmpty;
    this.tvHotMore = tvHotMore;
    this.tvNew = tvNew;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the result to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, null, false, component);
  }

  public static FragmentDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to be the root of an inflated fragment_discover, since the base bind
    // receives this layout id to pick the binding class.
    return (FragmentDiscoverBinding) bind(component, view, R.layout.fragment_discover);
  }
}
