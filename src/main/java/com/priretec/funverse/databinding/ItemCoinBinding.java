/*
 * Holds the views of one coin package row inflated from item_coin, along with static factories
 * that create or attach it. The row declares no data variables. The code using this binding
 * therefore fills the quantity, bonus, unit and price texts and handles buyButton itself. Every
 * inflate overload ends in the library's inflateInternal with R.layout.item_coin, and each bind
 * overload casts the library's bind result for that layout.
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
 * 一个金币套餐（CoinAdapter）。
 */
// genbind (h18)
public abstract class ItemCoinBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout bonusBadge;

  @NonNull
  public final android.widget.TextView bonusText;

  @NonNull
  public final android.widget.LinearLayout buyButton;

  /**
   * itemRoot is filled from slot 0 of the mapped array, so it is the layout's root view.
   */
  @NonNull
  public final android.widget.LinearLayout itemRoot;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView quantityText;

  @NonNull
  public final android.widget.TextView unitText;

  /**
   * Protected, so only the implementing subclass creates it, passing the views in this parameter
   * order.
   */
  protected ItemCoinBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout bonusBadge, android.widget.TextView bonusText, android.widget.LinearLayout buyButton, android.widget.LinearLayout itemRoot, android.widget.TextView priceText, android.widget.TextView quantityText, android.widget.TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusBadge = bonusBadge;
    this.bonusText = bonusText;
    this.buyButton = buyButton;
    this.itemRoot = itemRoot;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.unitText = unitText;
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCoinBinding>inflateInternal(inflater, R.layout.item_coin, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the three-argument form, this path goes through the component overload below with no
    // parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the row unattached.
    return ViewDataBinding.<ItemCoinBinding>inflateInternal(inflater, R.layout.item_coin, null, false, component);
  }

  public static ItemCoinBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_coin for the cast to hold.
    return (ItemCoinBinding) bind(component, view, R.layout.item_coin);
  }
}
