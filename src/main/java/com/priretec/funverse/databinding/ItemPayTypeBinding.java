/*
 * Abstract binding for R.layout.item_pay_type holding three view references, a, b and c, set once
 * by the subclass constructor. Callers get an instance either by inflating the layout, with their
 * own component or DataBindingUtil's default, or by binding a view already inflated from that
 * layout. Every path ends in a ViewDataBinding call keyed by R.layout.item_pay_type.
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
 * 一种支付方式（PayTypeAdapter）。a = check (ivCheck), b = icon (ivIcon), c = name (tvName).
 */
// genbind (h18)
public abstract class ItemPayTypeBinding extends ViewDataBinding {
  /**
   * View id ivCheck.
   */
  @NonNull
  public final android.widget.ImageView a;

  /**
   * View id ivIcon.
   */
  @NonNull
  public final android.widget.ImageView b;

  /**
   * View id tvName.
   */
  @NonNull
  public final android.widget.TextView c;

  /**
   * The fields are final, so the views fixed here stay for the life of the binding.
   */
  protected ItemPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView a, android.widget.ImageView b, android.widget.TextView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null, in
    // which case nothing is attached.
    return ViewDataBinding.<ItemPayTypeBinding>inflateInternal(inflater, R.layout.item_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPayTypeBinding>inflateInternal(inflater, R.layout.item_pay_type, null, false, component);
  }

  public static ItemPayTypeBinding bind(@NonNull View view) {
    // Delegates with the default component, so bind(view) and bind(view, default) behave alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPayTypeBinding) bind(component, view, R.layout.item_pay_type);
  }
}
