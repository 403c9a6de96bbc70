/*
 * Exposes the three id-bearing views of dialog_edit_text as final fields a, b and c, set once
 * through the protected constructor. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_edit_text, and those without a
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
 * Views of dialog_edit_text.xml that have an id, one field each.
 */
public abstract class DialogEditTextBinding extends ViewDataBinding {
  /**
   * Receives slot 2 of DialogEditTextBindingImpl's array, which that table maps to R.id.etContent.
   */
  @NonNull
  public final android.widget.EditText a;

  /**
   * Receives slot 3, which DialogEditTextBindingImpl maps to R.id.tvConfirm.
   */
  @NonNull
  public final android.widget.TextView b;

  /**
   * Receives slot 1, which DialogEditTextBindingImpl maps to R.id.tvTitle, so field order does not
   * follow slot order.
   */
  @NonNull
  public final android.widget.TextView c;

  protected DialogEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText a, android.widget.TextView b, android.widget.TextView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root, if given, only supplies
    // layout params.
    return ViewDataBinding.<DialogEditTextBinding>inflateInternal(inflater, R.layout.dialog_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false inflate a detached view for the caller to place.
    return ViewDataBinding.<DialogEditTextBinding>inflateInternal(inflater, R.layout.dialog_edit_text, null, false, component);
  }

  public static DialogEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_edit_text layout.
    return (DialogEditTextBinding) bind(component, view, R.layout.dialog_edit_text);
  }
}
