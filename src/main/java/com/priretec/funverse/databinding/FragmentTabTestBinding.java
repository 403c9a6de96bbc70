/*
 * Gives typed access to views of fragment_tab_test, four TextViews and one RecyclerView, held in
 * final fields. Static factories either inflate that layout or bind an existing tree of it. The
 * library then builds the concrete subclass, which passes the resolved views to the protected
 * constructor.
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
 * Views of fragment_tab_test.xml that have an id, one field each.
 */
public abstract class FragmentTabTestBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView c;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView e;

  @NonNull
  public final android.widget.TextView f;

  @NonNull
  public final android.widget.TextView g;

  @NonNull
  public final android.widget.TextView h;

  /**
   * Stores the views in the order given. c, f, g and h share the TextView type, so an order slip
   * compiles yet swaps them.
   */
  protected FragmentTabTestBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView c, androidx.recyclerview.widget.RecyclerView e, android.widget.TextView f, android.widget.TextView g, android.widget.TextView h) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }

  @NonNull
  public static FragmentTabTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component path. attachToRoot true adds the new root to root; false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabTestBinding>inflateInternal(inflater, R.layout.fragment_tab_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and does not attach, so
    // the caller adds the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabTestBinding>inflateInternal(inflater, R.layout.fragment_tab_test, null, false, component);
  }

  public static FragmentTabTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general result. The view must be the root of a fragment_tab_test tree.
    return (FragmentTabTestBinding) bind(component, view, R.layout.fragment_tab_test);
  }
}
