/*
 * Holds the close icon, the category list and the confirm text of dialog_select_tag as public
 * final fields. Static factories produce an instance by inflating that layout or binding a view
 * inflated from it. Each route ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_select_tag, and the concrete binding the base class builds passes in the views.
 * Calls without a component use DataBindingUtil.getDefaultComponent().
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
 * 选择偏好标签（ui.mine.SelectTagDialog）。
 */
public abstract class DialogSelectTagBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCategory;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * Receives btnClose, rvCategory and tvConfirm from the subclass. The caller passes 0 as the
   * field count, so there are no observables.
   */
  protected DialogSelectTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnClose,
      androidx.recyclerview.widget.RecyclerView rvCategory,
      android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.rvCategory = rvCategory;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogSelectTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, then follows the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root provides only layout params and does not gain the
    // view.
    return ViewDataBinding.<DialogSelectTagBinding>inflateInternal(inflater, R.layout.dialog_select_tag, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated root detached.
    return inflate(inflater, null, false);
  }

  public static DialogSelectTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only for a view inflated from dialog_select_tag, because of the cast to this binding
    // type.
    return (DialogSelectTagBinding) bind(component, view, R.layout.dialog_select_tag);
  }
}
