/*
 * Binds the two text views of the dialog_select_action layout and provides inflate and bind
 * helpers. The no-parent inflate passes null and false to the three-argument form, which adds the
 * default component. Each inflate path therefore ends in inflateInternal for
 * R.layout.dialog_select_action, and the concrete subclass supplies both views to the constructor.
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
 * 底部操作弹窗（SelectActionDialog）。
 */
public abstract class DialogSelectActionBinding extends ViewDataBinding {
  /**
   * Set by the subclass from slot 1, R.id.tvAction.
   */
  @NonNull
  public final android.widget.TextView tvAction;

  /**
   * Set from slot 2, R.id.tvCancel.
   */
  @NonNull
  public final android.widget.TextView tvCancel;

  /**
   * Parameter order must match the subclass's super call; swapping the two would swap the fields.
   */
  public DialogSelectActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAction,
      android.widget.TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAction = tvAction;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogSelectActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectActionBinding>inflateInternal(inflater, R.layout.dialog_select_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSelectActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id decides which binding class is built, so the cast holds only for a
   * dialog_select_action view.
   */
  public static DialogSelectActionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectActionBinding) bind(component, view, R.layout.dialog_select_action);
  }
}
