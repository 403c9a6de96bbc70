/*
 * Exposes the five views with ids in the dialog_dynamic_code layout, one ImageView and four
 * TextViews, as final fields set once in the constructor. Static inflate overloads create the
 * layout, and bind overloads wrap a view already inflated from it. Every overload without a
 * component argument supplies DataBindingUtil.getDefaultComponent() and delegates to the overload
 * that passes R.layout.dialog_dynamic_code to ViewDataBinding.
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
 * Views of dialog_dynamic_code.xml that have an id, one field each.
 */
public abstract class DialogDynamicCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView a;

  @NonNull
  public final android.widget.TextView b;

  @NonNull
  public final android.widget.TextView h;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Stores the views exactly as passed; _localFieldCount tells ViewDataBinding how many observable
   * fields the subclass tracks.
   */
  protected DialogDynamicCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView a, android.widget.TextView b, android.widget.TextView h, android.widget.TextView tvTip, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.h = h;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned view stays
   * detached.
   */
  @NonNull
  public static DialogDynamicCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null and is passed through unchanged to inflateInternal.
   */
  @NonNull
  public static DialogDynamicCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDynamicCodeBinding>inflateInternal(inflater, R.layout.dialog_dynamic_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDynamicCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and without attaching, so the result has no parent-derived layout
   * parameters.
   */
  @NonNull
  public static DialogDynamicCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDynamicCodeBinding>inflateInternal(inflater, R.layout.dialog_dynamic_code, null, false, component);
  }

  /**
   * Shortcut that uses the default component.
   */
  public static DialogDynamicCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a dialog_dynamic_code layout. A binding already stored on it is
   * returned rather than a new one.
   */
  public static DialogDynamicCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDynamicCodeBinding) bind(component, view, R.layout.dialog_dynamic_code);
  }
}
