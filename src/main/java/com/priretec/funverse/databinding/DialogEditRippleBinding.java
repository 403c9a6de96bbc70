/*
 * Exposes the three id-bearing views of dialog_edit_ripple as final fields a, b and c, set once by
 * a subclass through the protected constructor. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_edit_ripple, and those without a
 * component pass DataBindingUtil.getDefaultComponent().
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
 * Views of dialog_edit_ripple.xml that have an id, one field each.
 */
public abstract class DialogEditRippleBinding extends ViewDataBinding {
  /**
   * Receives slot 1 of DialogEditRippleBindingImpl's array, which that table maps to R.id.etValue.
   */
  @NonNull
  public final android.widget.EditText a;

  /**
   * Receives slot 2, which DialogEditRippleBindingImpl maps to R.id.etTime.
   */
  @NonNull
  public final android.widget.EditText b;

  /**
   * Receives slot 3, which DialogEditRippleBindingImpl maps to R.id.tvConfirm.
   */
  @NonNull
  public final android.widget.TextView c;

  protected DialogEditRippleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText a, android.widget.EditText b, android.widget.TextView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @NonNull
  public static DialogEditRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root, if given, only
    // supplies layout params.
    return ViewDataBinding.<DialogEditRippleBinding>inflateInternal(inflater, R.layout.dialog_edit_ripple, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditRippleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the view detached and without parent layout
    // params.
    return ViewDataBinding.<DialogEditRippleBinding>inflateInternal(inflater, R.layout.dialog_edit_ripple, null, false, component);
  }

  public static DialogEditRippleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEditRippleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_edit_ripple layout.
    return (DialogEditRippleBinding) bind(component, view, R.layout.dialog_edit_ripple);
  }
}
