/*
 * Holds three views of item_main_tab, one CornerMarkView and two TabViews, which the generated
 * subclass sets once. The static inflate methods build the layout and its binding, with or without
 * a parent. The bind methods wrap a view already inflated from that layout. Calls without a
 * component use DataBindingUtil's default one. No data variable is declared.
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
 * Views of item_main_tab.xml that have an id, one field each.
 */
public abstract class ItemMainTabBinding extends ViewDataBinding {
  /**
   * ItemMainTabBindingImpl fills this from the view with id cornerMark, slot 3.
   */
  @NonNull
  public final com.priretec.funverse.view.CornerMarkView a;

  /**
   * Filled from the view with id image, slot 1.
   */
  @NonNull
  public final com.priretec.funverse.view.TabView b;

  /**
   * Filled from the view with id prominentImage, slot 2.
   */
  @NonNull
  public final com.priretec.funverse.view.TabView c;

  /**
   * A subclass must pass the two TabViews in the order b, c. Both have the same type, so swapping
   * them would still compile.
   */
  protected ItemMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount, com.priretec.funverse.view.CornerMarkView a, com.priretec.funverse.view.TabView b, com.priretec.funverse.view.TabView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMainTabBinding>inflateInternal(inflater, R.layout.item_main_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached, and its XML layout params
    // are dropped by LayoutInflater.
    return ViewDataBinding.<ItemMainTabBinding>inflateInternal(inflater, R.layout.item_main_tab, null, false, component);
  }

  public static ItemMainTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMainTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a root inflated from item_main_tab.
    return (ItemMainTabBinding) bind(component, view, R.layout.item_main_tab);
  }
}
