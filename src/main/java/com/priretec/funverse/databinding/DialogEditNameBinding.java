/*
 * Exposes the three id-bearing views of dialog_edit_name as final fields and offers static inflate
 * and bind entry points for that layout. Every overload ends at ViewDataBinding.inflateInternal or
 * bind with R.layout.dialog_edit_name; those without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the protected
 * constructor, so the fields are set once and never change.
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
 * Views of dialog_edit_name.xml that have an id, one field each.
 */
public abstract class DialogEditNameBinding extends ViewDataBinding {
  /**
   * Receives slot 1 of DialogEditNameBindingImpl's array, the view that table maps to R.id.etName.
   */
  @NonNull
  public final android.widget.EditText b;

  /**
   * Receives slot 2, which DialogEditNameBindingImpl maps to R.id.tvCancel.
   */
  @NonNull
  public final android.widget.TextView d;

  /**
   * Receives slot 3, which DialogEditNameBindingImpl maps to R.id.tvSave.
   */
  @NonNull
  public final android.widget.TextView f;

  protected DialogEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText b, android.widget.TextView d, android.widget.TextView f) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.d = d;
    this.f = f;
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root; with attachToRoot
    // true the new view is also added to root.
    return ViewDataBinding.<DialogEditNameBinding>inflateInternal(inflater, R.layout.dialog_edit_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached, so the caller must add it
    // to a window or dialog itself.
    return ViewDataBinding.<DialogEditNameBinding>inflateInternal(inflater, R.layout.dialog_edit_name, null, false, component);
  }

  public static DialogEditNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEditNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_edit_name layout, because bind picks
    // the binding class from that layout id.
    return (DialogEditNameBinding) bind(component, view, R.layout.dialog_edit_name);
  }
}
