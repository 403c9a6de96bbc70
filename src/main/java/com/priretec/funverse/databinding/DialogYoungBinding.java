/*
 * Gives typed access to the two TextView actions of the dialog_young layout, tvClose and tvEnter.
 * The binding is created by inflating that layout or by wrapping a root view already inflated from
 * it. Inflate overloads end in inflateInternal and bind overloads in ViewDataBinding.bind, and the
 * default DataBindingComponent is used when no component is given.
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
 * Views of dialog_young.xml that have an id, one field each.
 */
public abstract class DialogYoungBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvClose;

  @NonNull
  public final android.widget.TextView tvEnter;

  /**
   * Both parameters are TextViews, so the order must be tvClose and then tvEnter. A swap would
   * compile but would attach each field to the other view.
   */
  protected DialogYoungBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvClose, android.widget.TextView tvEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.tvEnter = tvEnter;
  }

  @NonNull
  public static DialogYoungBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogYoungBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_young. When attachToRoot is true, the views are also added to root.
    return ViewDataBinding.<DialogYoungBinding>inflateInternal(inflater, R.layout.dialog_young, root, attachToRoot, component);
  }

  @NonNull
  public static DialogYoungBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, which always inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogYoungBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns detached views whose layout_ attributes are
    // not applied against a container.
    return ViewDataBinding.<DialogYoungBinding>inflateInternal(inflater, R.layout.dialog_young, null, false, component);
  }

  public static DialogYoungBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogYoungBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_young layout.
    return (DialogYoungBinding) bind(component, view, R.layout.dialog_young);
  }
}
