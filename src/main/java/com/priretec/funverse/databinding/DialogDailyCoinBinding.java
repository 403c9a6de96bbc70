/*
 * Exposes the four views with ids in the dialog_daily_coin layout as final fields, each set once
 * in the constructor. Static factories either inflate that layout or wrap a view already inflated
 * from it. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * to its counterpart, which calls ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_daily_coin.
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
 * Views of dialog_daily_coin.xml that have an id, one field each. b is the close icon (view id ivClose).
 */
// genbind (h15)
public abstract class DialogDailyCoinBinding extends ViewDataBinding {
  /**
   * View id ivClose.
   */
  @NonNull
  public final android.widget.ImageView b;

  @NonNull
  public final android.widget.ImageView imgBg;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * DialogDailyCoinBindingImpl calls this with a local field count of 0 and the views it mapped
   * from the layout. The fields are never reassigned afterwards.
   */
  protected DialogDailyCoinBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView b, android.widget.ImageView imgBg, android.widget.TextView tvContent, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.imgBg = imgBg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static DialogDailyCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDailyCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDailyCoinBinding>inflateInternal(inflater, R.layout.dialog_daily_coin, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDailyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the layout root gets no parent-derived layout parameters and stays
   * detached.
   */
  @NonNull
  public static DialogDailyCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDailyCoinBinding>inflateInternal(inflater, R.layout.dialog_daily_coin, null, false, component);
  }

  /**
   * Uses the default component; see the two-argument bind for the precondition on view.
   */
  public static DialogDailyCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a dialog_daily_coin layout. If a binding is already stored on it,
   * that binding is returned rather than a new one.
   */
  public static DialogDailyCoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDailyCoinBinding) bind(component, view, R.layout.dialog_daily_coin);
  }
}
