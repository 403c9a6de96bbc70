/*
 * Exposes a RecyclerView and a ScrollIndicatorView from item_binder_single_showcase2 as public
 * final fields; unlike its siblings, it keeps no field for the root view. The inflate overloads
 * create a tree from the layout resource, and the bind overloads attach to an existing one. Any
 * overload without a component argument supplies DataBindingUtil.getDefaultComponent(). Each
 * overload ends in inflateInternal or the inherited bind with the same layout id.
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
 * Views of item_binder_single_showcase2.xml that have an id, one field each.
 */
public abstract class ItemBinderSingleShowcase2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.priretec.funverse.view.ScrollIndicatorView scrollBar;

  /**
   * Stores the two views as given; the root reaches only ViewDataBinding, through _root.
   */
  protected ItemBinderSingleShowcase2Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.priretec.funverse.view.ScrollIndicatorView scrollBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.scrollBar = scrollBar;
  }

  @NonNull
  public static ItemBinderSingleShowcase2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBinderSingleShowcase2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBinderSingleShowcase2Binding>inflateInternal(inflater, R.layout.item_binder_single_showcase2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBinderSingleShowcase2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBinderSingleShowcase2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBinderSingleShowcase2Binding>inflateInternal(inflater, R.layout.item_binder_single_showcase2, null, false, component);
  }

  public static ItemBinderSingleShowcase2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBinderSingleShowcase2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBinderSingleShowcase2Binding) bind(component, view, R.layout.item_binder_single_showcase2);
  }
}
