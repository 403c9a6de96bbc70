/*
 * Declares typed handles to the nine views with ids in the search layout, together with the static
 * entry points that create or attach a binding for it. Every inflate overload ends in
 * inflateInternal with R.layout.activity_search; the shorter forms fill in the default component,
 * or a null parent, when the caller leaves them out. bind wraps a view that is already inflated.
 * The fields are final and set once through the constructor, so a binding always refers to the
 * views of the tree it was built from.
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
 * Views of activity_search.xml that have an id, one field each.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llHistory;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHistory;

  @NonNull
  public final android.widget.TextView tvDeleteMode;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @NonNull
  public final android.widget.TextView tvSearch;

  /**
   * The constructor passes _localFieldCount through to the base class and stores each view
   * argument exactly as given. Arguments run in alphabetical field order, and subclasses must
   * supply them in that order.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etSearch, android.widget.ImageView ivBack, android.widget.LinearLayout llHistory, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvHistory, android.widget.TextView tvDeleteMode, android.widget.TextView tvEmpty, android.widget.TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llHistory = llHistory;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rvHistory = rvHistory;
    this.tvDeleteMode = tvDeleteMode;
    this.tvEmpty = tvEmpty;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot true the new tree is added to root;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Generic inflation through the base class, which also constructs the concrete binding for
    // this layout id.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload below, so the tree is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the tree detached, and its root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Same as the overload below, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can choose the matching binding. The cast assumes the
    // view came from activity_search.
    return (ActivitySearchBinding) bind(component, view, R.layout.activity_search);
  }
}
