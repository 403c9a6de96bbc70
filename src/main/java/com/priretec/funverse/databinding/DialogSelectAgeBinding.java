/*
 * Binds the cancel, confirm and wheel views of the dialog_select_age layout and provides inflate
 * and bind helpers. The no-parent inflate delegates with a null parent and false, and the
 * three-argument form adds the default component. The four-argument form then calls
 * inflateInternal with R.layout.dialog_select_age.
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
 * 选择年龄（SelectAgeDialog）。
 */
public abstract class DialogSelectAgeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.TextView btnConfirm;

  /**
   * Typed as the library's WheelView, so its item and selection methods need no cast.
   */
  @NonNull
  public final com.github.gzuliyujiang.wheelview.widget.WheelView wheelView;

  /**
   * Order matches slots 1 to 3 in the subclass: cancel, confirm, wheel.
   */
  protected DialogSelectAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnCancel,
      android.widget.TextView btnConfirm,
      com.github.gzuliyujiang.wheelview.widget.WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.wheelView = wheelView;
  }

  @NonNull
  public static DialogSelectAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component reaches the base class untyped; the root only supplies layout params unless
    // attachToRoot is true.
    return ViewDataBinding.<DialogSelectAgeBinding>inflateInternal(inflater, R.layout.dialog_select_age, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSelectAgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only on a view inflated from dialog_select_age, because the layout id picks the binding
   * class.
   */
  public static DialogSelectAgeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectAgeBinding) bind(component, view, R.layout.dialog_select_age);
  }
}
