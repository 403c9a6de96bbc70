/*
 * Holds the list and close views of the dialog_second_action layout and offers inflate and bind
 * helpers for it. The one-argument inflate calls the three-argument form with a null parent and
 * false, and that form adds the default component. Every inflate path therefore ends in
 * inflateInternal with R.layout.dialog_second_action.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.xmxyxl.funverse.R;

/**
 * 底部操作列表弹窗（SelectSecondActionDialog）：操作列表和取消。
 */
public abstract class DialogSecondActionBinding extends ViewDataBinding {
  /**
   * Set by the subclass from slot 1, R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set from slot 2, R.id.closeButton.
   */
  @NonNull
  public final TextView closeButton;

  /**
   * Arguments arrive in slot order, list before close view; swapping them would swap the fields.
   */
  protected DialogSecondActionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.closeButton = closeButton;
  }

  @NonNull
  public static DialogSecondActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSecondActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSecondActionBinding>inflateInternal(inflater, R.layout.dialog_second_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSecondActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params, using the default component.
    return inflate(inflater, null, false);
  }

  public static DialogSecondActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSecondActionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSecondActionBinding) bind(component, view, R.layout.dialog_second_action);
  }
}
