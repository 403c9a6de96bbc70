/*
 * Holds the amount, creation-time and title views of one coin log row inflated from item_coin_log,
 * with static factories to inflate or bind it. The row declares no data variables, so callers set
 * the three texts themselves. The inflate overloads all reach inflateInternal with
 * R.layout.item_coin_log. bind casts the library's result for that layout.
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
 * 一条金币明细（CoinLogAdapter）。
 */
// genbind (h18)
public abstract class ItemCoinLogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountText;

  @NonNull
  public final android.widget.TextView createdAtText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Protected, so only the subclass that resolves the three views can build it.
   */
  protected ItemCoinLogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView amountText, android.widget.TextView createdAtText, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.createdAtText = createdAtText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemCoinLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCoinLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCoinLogBinding>inflateInternal(inflater, R.layout.item_coin_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoinLogBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the component overload below, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCoinLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller attaches the row later.
    return ViewDataBinding.<ItemCoinLogBinding>inflateInternal(inflater, R.layout.item_coin_log, null, false, component);
  }

  public static ItemCoinLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCoinLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_coin_log for the cast to hold.
    return (ItemCoinLogBinding) bind(component, view, R.layout.item_coin_log);
  }
}
