/*
 * Declares typed fields for the four id views of dialog_buy_energy_fail, one ImageView and three
 * TextViews, plus the static inflate and bind factories for that layout. Factories without a
 * component argument fall back to DataBindingUtil.getDefaultComponent(). They then reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout resource id.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xmxyxl.funverse.R;

/**
 * 购买能量包余额不足弹窗（BuyFailDialog）：说明、关闭/取消/去充值。
 */
public abstract class DialogBuyEnergyFailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView gradientView;

  protected DialogBuyEnergyFailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, TextView contentText, TextView cancelButton, TextView gradientView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.cancelButton = cancelButton;
    this.gradientView = gradientView;
  }

  @NonNull
  public static DialogBuyEnergyFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBuyEnergyFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBuyEnergyFailBinding>inflateInternal(inflater, R.layout.dialog_buy_energy_fail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBuyEnergyFailBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: nothing is attached and no parent's layout params apply.
    return inflate(inflater, null, false);
  }

  public static DialogBuyEnergyFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBuyEnergyFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows whatever binding ViewDataBinding.bind returns for this layout id.
    return (DialogBuyEnergyFailBinding) bind(component, view, R.layout.dialog_buy_energy_fail);
  }
}
