/*
 * Exposes three views of item_binder_king_kong as public final fields, each set once in the
 * constructor: a LinearLayout, a RecyclerView and a ScrollIndicatorView. The static inflate
 * overloads build a fresh view tree from the layout resource through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view tree that already exists.
 * Overloads without a component argument fall back to DataBindingUtil.getDefaultComponent(), so
 * they behave like the forms that take a component, using the default one.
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
 * Views of item_binder_king_kong.xml that have an id, one field each.
 */
public abstract class ItemBinderKingKongBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final com.priretec.funverse.view.ScrollIndicatorView scrollIndicator;

  /**
   * The local field count goes to ViewDataBinding unchanged; the implementation in this package
   * passes 0 because it observes no fields.
   */
  protected ItemBinderKingKongBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container, androidx.recyclerview.widget.RecyclerView recycler, com.priretec.funverse.view.ScrollIndicatorView scrollIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recycler = recycler;
    this.scrollIndicator = scrollIndicator;
  }

  @NonNull
  public static ItemBinderKingKongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBinderKingKongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<ItemBinderKingKongBinding>inflateInternal(inflater, R.layout.item_binder_king_kong, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBinderKingKongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBinderKingKongBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBinderKingKongBinding>inflateInternal(inflater, R.layout.item_binder_king_kong, null, false, component);
  }

  public static ItemBinderKingKongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBinderKingKongBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBinderKingKongBinding) bind(component, view, R.layout.item_binder_king_kong);
  }
}
