/*
 * Holds the one view with id confirmButton from dialog_product_privacy and offers static factories
 * that inflate or bind that layout. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one. That
 * overload hands the layout id to ViewDataBinding, and the concrete subclass supplies the view.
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
 * 商品隐私提示（ProductPrivacyDialog）。
 */
// genbind (h18)
public abstract class DialogProductPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView confirmButton;

  protected DialogProductPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogProductPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProductPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the inflated tree to root only when attachToRoot is true. Root may be
    // null; when it is not, it supplies layout params for the top view.
    return ViewDataBinding.<DialogProductPrivacyBinding>inflateInternal(inflater, R.layout.dialog_product_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProductPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProductPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and false, so the returned root view is detached and the file's layout params for
    // it are not applied.
    return ViewDataBinding.<DialogProductPrivacyBinding>inflateInternal(inflater, R.layout.dialog_product_privacy, null, false, component);
  }

  public static DialogProductPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogProductPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of dialog_product_privacy, since bind picks the binding
    // class by that layout id.
    return (DialogProductPrivacyBinding) bind(component, view, R.layout.dialog_product_privacy);
  }
}
