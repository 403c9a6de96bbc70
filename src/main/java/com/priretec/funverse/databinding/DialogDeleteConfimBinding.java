/*
 * Holds the four TextViews with ids in the dialog_delete_confim layout and offers static ways to
 * obtain them. The layout can be inflated with or without a parent, or an already inflated view
 * can be bound. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the versions that pass R.layout.dialog_delete_confim to ViewDataBinding.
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
 * Views of dialog_delete_confim.xml that have an id, one field each.
 */
public abstract class DialogDeleteConfimBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView a;

  @NonNull
  public final android.widget.TextView b;

  @NonNull
  public final android.widget.TextView d;

  @NonNull
  public final android.widget.TextView e;

  /**
   * DialogDeleteConfimBindingImpl supplies the views with ids tvBtnLeft, tvBtnRight, tvContent and
   * tvTitle as a, b, d and e respectively, with a local field count of 0.
   */
  protected DialogDeleteConfimBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView a, android.widget.TextView b, android.widget.TextView d, android.widget.TextView e) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.d = d;
    this.e = e;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false only uses root for layout parameters.
   */
  @NonNull
  public static DialogDeleteConfimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeleteConfimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteConfimBinding>inflateInternal(inflater, R.layout.dialog_delete_confim, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteConfimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and detached, as the single-argument overload also does through the
   * default component.
   */
  @NonNull
  public static DialogDeleteConfimBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteConfimBinding>inflateInternal(inflater, R.layout.dialog_delete_confim, null, false, component);
  }

  public static DialogDeleteConfimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a dialog_delete_confim layout. A binding already on it is
   * returned instead of a new one.
   */
  public static DialogDeleteConfimBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDeleteConfimBinding) bind(component, view, R.layout.dialog_delete_confim);
  }
}
