/*
 * Declares the six views of one row inflated from item_collect, with static factories to inflate
 * or bind it. The row declares no data variables, so the code using this binding sets every text
 * and image itself. The inflate overloads end in inflateInternal with R.layout.item_collect, and
 * bind casts the library's result for that layout.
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
 * 一个收藏的角色（CollectAdapter）。j = spacer above the first row (vTop), f = collect count, i = name, e = description, c = avatar, a = the card.
 */
// genbind (h15)
public abstract class ItemCollectBinding extends ViewDataBinding {
  /**
   * View id llCard.
   */
  @NonNull
  public final android.widget.LinearLayout a;

  /**
   * View id ivAvatar.
   */
  @NonNull
  public final android.widget.ImageView c;

  /**
   * View id tvDesc.
   */
  @NonNull
  public final android.widget.TextView e;

  /**
   * View id tvCollectNum.
   */
  @NonNull
  public final android.widget.TextView f;

  /**
   * View id tvName.
   */
  @NonNull
  public final android.widget.TextView i;

  /**
   * View id vTop.
   */
  @NonNull
  public final android.view.View j;

  /**
   * Protected; the subclass passes the six views in the same order as the fields a, c, e, f, i and
   * j.
   */
  protected ItemCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout a, android.widget.ImageView c, android.widget.TextView e, android.widget.TextView f, android.widget.TextView i, android.view.View j) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.c = c;
    this.e = e;
    this.f = f;
    this.i = i;
    this.j = j;
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectBinding>inflateInternal(inflater, R.layout.item_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload below, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the row comes back unattached for the caller to
    // add.
    return ViewDataBinding.<ItemCollectBinding>inflateInternal(inflater, R.layout.item_collect, null, false, component);
  }

  public static ItemCollectBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_collect for the cast to this type to hold.
    return (ItemCollectBinding) bind(component, view, R.layout.item_collect);
  }
}
