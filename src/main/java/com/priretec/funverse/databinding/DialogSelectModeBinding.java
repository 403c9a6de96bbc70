/*
 * Holds typed references to the six views of the dialog_select_mode layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.dialog_select_mode; the
 * base class builds the concrete binding, and that binding passes the located views to the
 * protected constructor. Callers then reach the close icon, the three mode labels, the ripple row
 * and the update tip through the public final fields. Overloads without a component use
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
 * 选择互动模式（SelectModeDialog）。
 */
// genbind (h15)
public abstract class DialogSelectModeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.LinearLayout llModeRipple;

  @NonNull
  public final android.widget.TextView tvModeFree;

  @NonNull
  public final android.widget.TextView tvModeGesture;

  @NonNull
  public final android.widget.TextView tvModeRipple;

  @NonNull
  public final android.widget.TextView tvUpdateTip;

  /**
   * Only stores views the subclass has already found. The single caller passes 0 for
   * _localFieldCount, so the base class tracks no observable fields for this layout.
   */
  protected DialogSelectModeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.LinearLayout llModeRipple, android.widget.TextView tvModeFree, android.widget.TextView tvModeGesture, android.widget.TextView tvModeRipple, android.widget.TextView tvUpdateTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llModeRipple = llModeRipple;
    this.tvModeFree = tvModeFree;
    this.tvModeGesture = tvModeGesture;
    this.tvModeRipple = tvModeRipple;
    this.tvUpdateTip = tvUpdateTip;
  }

  @NonNull
  public static DialogSelectModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout params. The
    // returned binding's root view is not added to it.
    return ViewDataBinding.<DialogSelectModeBinding>inflateInternal(inflater, R.layout.dialog_select_mode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the three-argument form, this one goes through the component overload below, which
    // passes a null parent and false itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root view detached. The caller must add it somewhere, for example
    // as a dialog's content.
    return ViewDataBinding.<DialogSelectModeBinding>inflateInternal(inflater, R.layout.dialog_select_mode, null, false, component);
  }

  public static DialogSelectModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_select_mode. For any other layout id,
    // the binding the base class returns is a different type.
    return (DialogSelectModeBinding) bind(component, view, R.layout.dialog_select_mode);
  }
}
