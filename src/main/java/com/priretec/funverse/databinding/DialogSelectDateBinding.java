/*
 * Binds the cancel, confirm and date-wheel views of the dialog_select_date layout and exposes four
 * inflate overloads and two bind overloads. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Overloads with a component call inflateInternal with
 * R.layout.dialog_select_date directly, with no parent in the two-argument case.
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
 * 选择月份（SelectDatePicker）。
 */
// genbind (h18)
public abstract class DialogSelectDateBinding extends ViewDataBinding {
  /**
   * Set by the subclass from slot 1, R.id.btnCancel.
   */
  @NonNull
  public final android.widget.TextView btnCancel;

  /**
   * Set from slot 2, R.id.btnConfirm.
   */
  @NonNull
  public final android.widget.TextView btnConfirm;

  /**
   * Set from slot 3 and typed as the library's DateWheelLayout, so its date-picker methods need no
   * cast.
   */
  @NonNull
  public final com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout dateWheelLayout;

  /**
   * Order must match the subclass's super call, or the fields receive the wrong views.
   */
  protected DialogSelectDateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnCancel, android.widget.TextView btnConfirm, com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout dateWheelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dateWheelLayout = dateWheelLayout;
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot false still lends its layout params to the inflated root.
   */
  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectDateBinding>inflateInternal(inflater, R.layout.dialog_select_date, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns a detached root; the caller adds it to a window or container.
   */
  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectDateBinding>inflateInternal(inflater, R.layout.dialog_select_date, null, false, component);
  }

  public static DialogSelectDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectDateBinding) bind(component, view, R.layout.dialog_select_date);
  }
}
