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
 * 钻石兑换金币（ChargeDialog）。a = custom amount row (llCustom), b = its input (etCustom), f = the packages (rvRecharge), g = close (ivClose), h = diamond balance (tvDiamondBalance), j = exchange button (tvExchange), k = diamonds to spend (tvCost), n = coins to get (tvCoinResult).
 */
// genbind (h18)
public abstract class DialogChargeBinding extends ViewDataBinding {
  /**
   * View id llCustom.
   */
  @NonNull
  public final android.widget.LinearLayout a;

  /**
   * View id etCustom.
   */
  @NonNull
  public final android.widget.EditText b;

  /**
   * View id rvRecharge.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView f;

  /**
   * View id ivClose.
   */
  @NonNull
  public final android.widget.ImageView g;

  /**
   * View id tvDiamondBalance.
   */
  @NonNull
  public final android.widget.TextView h;

  /**
   * View id tvExchange.
   */
  @NonNull
  public final android.widget.TextView j;

  /**
   * View id tvCost.
   */
  @NonNull
  public final android.widget.TextView k;

  /**
   * View id tvCoinResult.
   */
  @NonNull
  public final android.widget.TextView n;

  protected DialogChargeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout a, android.widget.EditText b, androidx.recyclerview.widget.RecyclerView f, android.widget.ImageView g, android.widget.TextView h, android.widget.TextView j, android.widget.TextView k, android.widget.TextView n) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.f = f;
    this.g = g;
    this.h = h;
    this.j = j;
    this.k = k;
    this.n = n;
  }

  @NonNull
  public static DialogChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChargeBinding>inflateInternal(inflater, R.layout.dialog_charge, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogChargeBinding>inflateInternal(inflater, R.layout.dialog_charge, null, false, component);
  }

  public static DialogChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogChargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChargeBinding) bind(component, view, R.layout.dialog_charge);
  }
}
