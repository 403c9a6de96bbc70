/*
 * Holds typed fields for the cover image and two text views of one unlock record row and offers
 * static factories bound to R.layout.item_unlock. The inflate overloads all reach inflateInternal
 * and the bind overloads reach the base bind. Those without a component pass DataBindingUtil's
 * default, and those without a parent inflate a detached view.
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
 * 一条解锁记录（UnlockActivity）。
 */
// genbind (h15)
public abstract class ItemUnlockBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView tvInfo;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Parameters follow field name order, not layout order: the subclass passes slot 1 as ivCover,
   * slot 3 as tvInfo and slot 2 as tvName. tvInfo and tvName are both TextView, so mixing them up
   * would compile but swap the texts.
   */
  protected ItemUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCover, android.widget.TextView tvInfo, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUnlockBinding>inflateInternal(inflater, R.layout.item_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must place the returned root.
    return ViewDataBinding.<ItemUnlockBinding>inflateInternal(inflater, R.layout.item_unlock, null, false, component);
  }

  public static ItemUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUnlockBinding) bind(component, view, R.layout.item_unlock);
  }
}
