/*
 * Exposes five views of dialog_connect_status, one ImageView and four TextViews, as final fields.
 * Static inflate and bind factories are provided for that layout. Every inflate overload reaches
 * inflateInternal and every bind overload reaches ViewDataBinding.bind, each with
 * R.layout.dialog_connect_status. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Views of dialog_connect_status.xml that have an id, one field each.
 */
public abstract class DialogConnectStatusBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView a;

  @NonNull
  public final android.widget.TextView f;

  @NonNull
  public final android.widget.TextView e;

  @NonNull
  public final android.widget.TextView c;

  @NonNull
  public final android.widget.TextView d;

  /**
   * Arguments are assigned in the order a, f, e, c, d, matching the parameter list. The four
   * TextView parameters share a type, so a caller swapping two of them compiles without complaint.
   */
  protected DialogConnectStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView a, android.widget.TextView f, android.widget.TextView e, android.widget.TextView c, android.widget.TextView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.f = f;
    this.e = e;
    this.c = c;
    this.d = d;
  }

  @NonNull
  public static DialogConnectStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConnectStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConnectStatusBinding>inflateInternal(inflater, R.layout.dialog_connect_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConnectStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConnectStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must place the returned root into a
    // window or hierarchy itself.
    return ViewDataBinding.<DialogConnectStatusBinding>inflateInternal(inflater, R.layout.dialog_connect_status, null, false, component);
  }

  public static DialogConnectStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogConnectStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConnectStatusBinding) bind(component, view, R.layout.dialog_connect_status);
  }
}
