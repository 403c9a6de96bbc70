/*
 * Exposes the six views of dialog_select_model as public final fields: the close, clear and
 * confirm texts, the list, the tip and the switch. Static factories inflate that layout or attach
 * to an inflated view. All of them route through ViewDataBinding.inflateInternal or bind with the
 * layout id, and the base class builds the concrete binding that fills these fields. Calls without
 * a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.xmxyxl.funverse.R;

/**
 * 选择聊天模型弹窗（SelectModelDialog）：模型列表、"用于所有聊天"开关、清除/确认/关闭。
 */
public abstract class DialogSelectModelBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RecyclerView promptList;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final Switch allSwitch;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Stores the views the subclass has located. The caller passes 0 as the field count, so the base
   * class watches no observables.
   */
  protected DialogSelectModelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeButton, RecyclerView promptList, TextView tipText, Switch allSwitch, TextView clearButton, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.promptList = promptList;
    this.tipText = tipText;
    this.allSwitch = allSwitch;
    this.clearButton = clearButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogSelectModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component, then shares the same inflate path as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params, and the returned root view stays
    // outside it.
    return ViewDataBinding.<DialogSelectModelBinding>inflateInternal(inflater, R.layout.dialog_select_model, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root view comes back detached. The default component
    // is picked up by the three-argument overload.
    return inflate(inflater, null, false);
  }

  public static DialogSelectModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectModelBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from dialog_select_model, because the cast relies on the
    // binding type the base class picks for that layout id.
    return (DialogSelectModelBinding) bind(component, view, R.layout.dialog_select_model);
  }
}
