/*
 * Declares the typed view fields for dialog_buy_energy_confirm and the static factories that
 * produce them. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * resource, and each bind overload ends in ViewDataBinding.bind. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the five
 * views, an ImageView and four TextViews, once through the protected constructor.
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
 * 购买能量包确认弹窗（BuyConfirmDialog）：支付说明、获得的能量、关闭/取消/确认。
 */
public abstract class DialogBuyEnergyConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView gradientView;

  protected DialogBuyEnergyConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, TextView amountText, TextView contentText, TextView cancelButton, TextView gradientView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.amountText = amountText;
    this.contentText = contentText;
    this.cancelButton = cancelButton;
    this.gradientView = gradientView;
  }

  @NonNull
  public static DialogBuyEnergyConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBuyEnergyConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBuyEnergyConfirmBinding>inflateInternal(inflater, R.layout.dialog_buy_energy_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBuyEnergyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return inflate(inflater, null, false);
  }

  public static DialogBuyEnergyConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBuyEnergyConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's resource id and narrows the result to this type.
    return (DialogBuyEnergyConfirmBinding) bind(component, view, R.layout.dialog_buy_energy_confirm);
  }
}
