/*
 * Abstract binding that exposes the eight views of the interactive message layout as final fields:
 * a back button, a title row with arrow and text, a filter anchor view, a SmartRefreshLayout, a
 * RecyclerView and an empty-state text. The static inflate and bind methods create or attach an
 * instance through the data binding library using the activity_interactive_message layout. The
 * Impl subclass fills the fields in constructor order.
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
 * 互动消息（InteractiveMessageActivity）。
 */
public abstract class ActivityInteractiveMessageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llTitleContainer;

  @NonNull
  public final android.widget.ImageView ivArrow;

  @NonNull
  public final android.widget.TextView tvTextTitle;

  @NonNull
  public final android.view.View filterAnchor;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView emptyView;

  /**
   * Parameters are assigned one to one. Callers must pass views in this exact order, because two
   * ImageView and two TextView parameters could be swapped without a compile error.
   */
  protected ActivityInteractiveMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout llTitleContainer,
      android.widget.ImageView ivArrow,
      android.widget.TextView tvTextTitle,
      android.view.View filterAnchor,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llTitleContainer = llTitleContainer;
    this.ivArrow = ivArrow;
    this.tvTextTitle = tvTextTitle;
    this.filterAnchor = filterAnchor;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @NonNull
  public static ActivityInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which the signature allows to
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding the library creates for it. When attachToRoot is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityInteractiveMessageBinding>inflateInternal(inflater, R.layout.activity_interactive_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the one-argument inflate of the invite bindings, this one goes through the
    // three-argument overload with no parent and no attachment, so it also ends up with the
    // default component.
    return inflate(inflater, null, false);
  }

  public static ActivityInteractiveMessageBinding bind(@NonNull View view) {
    // Supplies the default component when the caller gives none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInteractiveMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library creates for an already inflated view. The view must be the
    // root of an activity_interactive_message layout.
    return (ActivityInteractiveMessageBinding) bind(component, view, R.layout.activity_interactive_message);
  }
}
