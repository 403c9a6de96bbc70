/*
 * Holds the nine id-bearing views of item_binder_showcase2 as public final fields: a container and
 * a horizontal LinearLayout, a HorizontalScrollView, the llShowcaseUpLayout and
 * llShowcaseDownLayout groups, the matching up and down RecyclerViews, a ScrollIndicatorView
 * scroll bar and a vertical LinearLayout. The constructor only stores the views it is given, in
 * parameter order, so the caller decides which inflated view lands in which field. The inflate
 * overloads build a new tree from the layout resource, and the bind overloads attach to an
 * existing one. Each overload uses DataBindingUtil.getDefaultComponent() when no component is
 * passed.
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
 * Views of item_binder_showcase2.xml that have an id, one field each.
 */
public abstract class ItemBinderShowcase2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.LinearLayout horizontal;

  @NonNull
  public final android.widget.HorizontalScrollView horizontalScroll;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llShowcaseDownLayout;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llShowcaseUpLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewDownList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewUpList;

  @NonNull
  public final com.priretec.funverse.view.ScrollIndicatorView scrollBar;

  @NonNull
  public final android.widget.LinearLayout vertical;

  /**
   * Parameters are ordered by field name, not by position in the layout, so a caller must match
   * each argument to its field. For example, the implementation passes slot 4 for
   * llShowcaseDownLayout before slot 3 for llShowcaseUpLayout.
   */
  protected ItemBinderShowcase2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container, android.widget.LinearLayout horizontal, android.widget.HorizontalScrollView horizontalScroll, androidx.appcompat.widget.LinearLayoutCompat llShowcaseDownLayout, androidx.appcompat.widget.LinearLayoutCompat llShowcaseUpLayout, androidx.recyclerview.widget.RecyclerView recyclerViewDownList, androidx.recyclerview.widget.RecyclerView recyclerViewUpList, com.priretec.funverse.view.ScrollIndicatorView scrollBar, android.widget.LinearLayout vertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.horizontal = horizontal;
    this.horizontalScroll = horizontalScroll;
    this.llShowcaseDownLayout = llShowcaseDownLayout;
    this.llShowcaseUpLayout = llShowcaseUpLayout;
    this.recyclerViewDownList = recyclerViewDownList;
    this.recyclerViewUpList = recyclerViewUpList;
    this.scrollBar = scrollBar;
    this.vertical = vertical;
  }

  @NonNull
  public static ItemBinderShowcase2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBinderShowcase2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBinderShowcase2Binding>inflateInternal(inflater, R.layout.item_binder_showcase2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBinderShowcase2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBinderShowcase2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This variant has no parent and attachToRoot false, so the caller must add the returned root
    // to a view group itself.
    return ViewDataBinding.<ItemBinderShowcase2Binding>inflateInternal(inflater, R.layout.item_binder_showcase2, null, false, component);
  }

  public static ItemBinderShowcase2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBinderShowcase2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBinderShowcase2Binding) bind(component, view, R.layout.item_binder_showcase2);
  }
}
