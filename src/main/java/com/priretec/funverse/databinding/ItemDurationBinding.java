/*
 * Holds the five id views of the duration item layout: minutes and bonus labels, a coin icon with
 * its count, and a selection frame view. It offers the usual inflate and bind factories. Each
 * factory without a component argument fetches DataBindingUtil's default component and delegates,
 * so each path names the layout id once. The protected constructor takes the views in name order,
 * and the subclass must match that order.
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
 * 一个通话时长套餐（DurationAdapter）。
 */
// genbind (h18)
public abstract class ItemDurationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bonusText;

  @NonNull
  public final android.widget.TextView coinCountText;

  @NonNull
  public final android.widget.ImageView coinIcon;

  @NonNull
  public final android.widget.TextView minutesText;

  @NonNull
  public final android.view.View selectionFrame;

  protected ItemDurationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bonusText, android.widget.TextView coinCountText, android.widget.ImageView coinIcon, android.widget.TextView minutesText, android.view.View selectionFrame) {
    // The superclass stores the component and root; the five views are assigned after it returns
    // and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusText = bonusText;
    this.coinCountText = coinCountText;
    this.coinIcon = coinIcon;
    this.minutesText = minutesText;
    this.selectionFrame = selectionFrame;
  }

  @NonNull
  public static ItemDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shortcut with the default component. If attachToRoot is true, the root joins root, but the
    // binding is returned rather than the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDurationBinding>inflateInternal(inflater, R.layout.item_duration, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets LayoutParams only when a caller adds it to a ViewGroup.
    return ViewDataBinding.<ItemDurationBinding>inflateInternal(inflater, R.layout.item_duration, null, false, component);
  }

  public static ItemDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDurationBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the superclass bind is cast to this type.
    return (ItemDurationBinding) bind(component, view, R.layout.item_duration);
  }
}
