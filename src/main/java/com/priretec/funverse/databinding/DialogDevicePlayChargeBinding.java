/*
 * Gives typed access to the six TextViews with ids in the dialog_device_play_charge layout through
 * final fields set once in the constructor. Static inflate overloads create the layout, and bind
 * overloads attach to a view already inflated from it. Each overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and delegates to the overload that calls
 * ViewDataBinding with R.layout.dialog_device_play_charge.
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
 * Views of dialog_device_play_charge.xml that have an id, one field each.
 */
public abstract class DialogDevicePlayChargeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvBalance;

  @NonNull
  public final android.widget.TextView tvConsume;

  @NonNull
  public final android.widget.TextView tvTotal;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvCharge;

  /**
   * DialogDevicePlayChargeBindingImpl passes slots 1 to 6 in order, so this parameter order must
   * match its id map: tvTitle, tvBalance, tvConsume, tvTotal, tvCancel, tvCharge.
   */
  protected DialogDevicePlayChargeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle, android.widget.TextView tvBalance, android.widget.TextView tvConsume, android.widget.TextView tvTotal, android.widget.TextView tvCancel, android.widget.TextView tvCharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvBalance = tvBalance;
    this.tvConsume = tvConsume;
    this.tvTotal = tvTotal;
    this.tvCancel = tvCancel;
    this.tvCharge = tvCharge;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is returned
   * unattached.
   */
  @NonNull
  public static DialogDevicePlayChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDevicePlayChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDevicePlayChargeBinding>inflateInternal(inflater, R.layout.dialog_device_play_charge, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDevicePlayChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the result is always detached.
   */
  @NonNull
  public static DialogDevicePlayChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDevicePlayChargeBinding>inflateInternal(inflater, R.layout.dialog_device_play_charge, null, false, component);
  }

  /**
   * Shortcut that fills in the default component.
   */
  public static DialogDevicePlayChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a dialog_device_play_charge layout. A binding already stored on
   * it is returned instead of a new one.
   */
  public static DialogDevicePlayChargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDevicePlayChargeBinding) bind(component, view, R.layout.dialog_device_play_charge);
  }
}
