/*
 * Gives typed access to the four text views of dialog_select_sex: cancel, confirm, male and
 * female. Static factories inflate that layout or bind to a view inflated from it. Every path ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.dialog_select_sex, and the base class
 * creates the concrete binding that fills the fields. Overloads without a component use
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
 * 选择性别（SelectSexDialog）。
 */
public abstract class DialogSelectSexBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final android.widget.TextView tvMale;

  @NonNull
  public final android.widget.TextView tvFemale;

  /**
   * Takes the four views the subclass has located, in the order btnCancel, btnConfirm, tvMale,
   * tvFemale. The field count passed in is 0.
   */
  protected DialogSelectSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnCancel,
      android.widget.TextView btnConfirm,
      android.widget.TextView tvMale,
      android.widget.TextView tvFemale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvMale = tvMale;
    this.tvFemale = tvFemale;
  }

  @NonNull
  public static DialogSelectSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and reuses the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only provides layout params and does not receive the
    // view.
    return ViewDataBinding.<DialogSelectSexBinding>inflateInternal(inflater, R.layout.dialog_select_sex, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root view is returned unattached.
    return inflate(inflater, null, false);
  }

  public static DialogSelectSexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectSexBinding bind(@NonNull View view, @Nullable Object component) {
    // Correct only for views inflated from dialog_select_sex; the cast depends on the binding
    // created for that layout id.
    return (DialogSelectSexBinding) bind(component, view, R.layout.dialog_select_sex);
  }
}
