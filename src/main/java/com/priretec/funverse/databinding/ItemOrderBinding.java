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
 * 一个订单（OrderAdapter）。a = the card (llOrder), c = cover (ivCover), d = status icon (ivStatus), e/f = first and second action (tvFirstAction, tvSecondAction), g = price (tvGoodsPrice), i = name (tvGoodsName), j = status (tvStatus), k = status hint (tvStatusHint), l = subtitle (tvGoodsSubTitle), m = top space above the first row (vTopSpace).
 */
// genbind (h18)
public abstract class ItemOrderBinding extends ViewDataBinding {
  /**
   * View id llOrder.
   */
  @NonNull
  public final android.widget.LinearLayout a;

  /**
   * View id ivCover.
   */
  @NonNull
  public final android.widget.ImageView c;

  /**
   * View id ivStatus.
   */
  @NonNull
  public final android.widget.ImageView d;

  /**
   * View id tvFirstAction.
   */
  @NonNull
  public final android.widget.TextView e;

  /**
   * View id tvSecondAction.
   */
  @NonNull
  public final android.widget.TextView f;

  /**
   * View id tvGoodsPrice.
   */
  @NonNull
  public final android.widget.TextView g;

  /**
   * View id tvGoodsName.
   */
  @NonNull
  public final android.widget.TextView i;

  /**
   * View id tvStatus.
   */
  @NonNull
  public final android.widget.TextView j;

  /**
   * View id tvStatusHint.
   */
  @NonNull
  public final android.widget.TextView k;

  /**
   * View id tvGoodsSubTitle.
   */
  @NonNull
  public final android.widget.TextView l;

  /**
   * View id vTopSpace.
   */
  @NonNull
  public final android.view.View m;

  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout a, android.widget.ImageView c, android.widget.ImageView d, android.widget.TextView e, android.widget.TextView f, android.widget.TextView g, android.widget.TextView i, android.widget.TextView j, android.widget.TextView k, android.widget.TextView l, android.view.View m) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderBinding) bind(component, view, R.layout.item_order);
  }
}
