/*
 * Exposes the close control and the fragment container of the dialog_web layout. Its static
 * methods build the binding either by inflating that layout or by wrapping a root view already
 * inflated from it. Each inflate overload ends in inflateInternal and each bind overload in
 * ViewDataBinding.bind, using the default DataBindingComponent when the caller passes none.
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
 * Views of dialog_web.xml that have an id, one field each.
 */
public abstract class DialogWebBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as setOnClickListener are available without a
   * cast.
   */
  @NonNull
  public final android.view.View closeButton;

  /**
   * A FrameLayout whose id can be used as the container of a fragment transaction.
   */
  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  /**
   * The parameter types differ, so a swap of these two arguments would not compile.
   */
  protected DialogWebBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View closeButton, android.widget.FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_web. When attachToRoot is true, the views are also added to root.
    return ViewDataBinding.<DialogWebBinding>inflateInternal(inflater, R.layout.dialog_web, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload goes through the two-argument inflate below, not through the three-argument
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is always null and attachToRoot false, so the views come back detached.
    return ViewDataBinding.<DialogWebBinding>inflateInternal(inflater, R.layout.dialog_web, null, false, component);
  }

  public static DialogWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_web layout.
    return (DialogWebBinding) bind(component, view, R.layout.dialog_web);
  }
}
