/*
 * Gives typed access to the EditText and three TextViews of dialog_save_ripple that carry ids, and
 * provides static factories that inflate that layout or bind an existing root. All inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.dialog_save_ripple, using
 * DataBindingUtil.getDefaultComponent() where no component is given.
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
 * Views of dialog_save_ripple.xml that have an id, one field each.
 */
public abstract class DialogSaveRippleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etRippleName;

  @NonNull
  public final android.widget.TextView tvLimit;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * The fields are final and set only here, from views the subclass located in slots 1 to 4 in
   * this same order.
   */
  protected DialogSaveRippleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etRippleName, android.widget.TextView tvLimit, android.widget.TextView tvCancel, android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRippleName = etRippleName;
    this.tvLimit = tvLimit;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogSaveRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSaveRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with false,
    // root only lends its layout params.
    return ViewDataBinding.<DialogSaveRippleBinding>inflateInternal(inflater, R.layout.dialog_save_ripple, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSaveRippleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSaveRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<DialogSaveRippleBinding>inflateInternal(inflater, R.layout.dialog_save_ripple, null, false, component);
  }

  public static DialogSaveRippleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSaveRippleBinding bind(@NonNull View view, @Nullable Object component) {
    // Because the lookup is by layout id and the result is cast, view must be this layout's root.
    return (DialogSaveRippleBinding) bind(component, view, R.layout.dialog_save_ripple);
  }
}
