/*
 * Holds typed references to the ten menu-entry TextViews of the dialog_side_menu layout. It builds
 * them in one of two ways: by inflating that layout, or by wrapping a root view that was already
 * inflated from it. Each static entry point ends in one of two ViewDataBinding helpers,
 * inflateInternal or bind, and passes the default DataBindingComponent when the caller gives none.
 * DialogSideMenuBindingImpl supplies the concrete object that fills these fields.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xmxyxl.funverse.R;

/**
 * “我的”页侧边菜单（SideMenuDialog）的各项。
 */
public abstract class DialogSideMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final TextView itemCoupon;

  @NonNull
  public final TextView itemDevice;

  @NonNull
  public final TextView itemInvite;

  @NonNull
  public final TextView itemOrder;

  @NonNull
  public final TextView itemPassword;

  @NonNull
  public final TextView itemQuestion;

  @NonNull
  public final TextView itemService;

  @NonNull
  public final TextView itemSetting;

  @NonNull
  public final TextView itemSex;

  /**
   * Each field is assigned once here and never changes. Every parameter is a TextView, so a swap
   * in argument order would still compile but would point a field at the wrong menu entry.
   */
  public DialogSideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemAddress, TextView itemCoupon, TextView itemDevice, TextView itemInvite, TextView itemOrder, TextView itemPassword, TextView itemQuestion, TextView itemService, TextView itemSetting, TextView itemSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAddress = itemAddress;
    this.itemCoupon = itemCoupon;
    this.itemDevice = itemDevice;
    this.itemInvite = itemInvite;
    this.itemOrder = itemOrder;
    this.itemPassword = itemPassword;
    this.itemQuestion = itemQuestion;
    this.itemService = itemService;
    this.itemSetting = itemSetting;
    this.itemSex = itemSex;
  }

  /**
   * DataBindingUtil.getDefaultComponent() returns null unless the app has set a default component.
   */
  @NonNull
  public static DialogSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.dialog_side_menu and returns the binding for its root. When
   * attachToRoot is true, the inflated views are also added to root.
   */
  @NonNull
  public static DialogSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSideMenuBinding>inflateInternal(inflater, R.layout.dialog_side_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to resolve against, and the
    // views stay detached until the caller adds them somewhere, such as a dialog window.
    return inflate(inflater, null, false);
  }

  public static DialogSideMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that is the root of an inflated dialog_side_menu layout. The cast assumes the
   * binding returned is for that layout.
   */
  public static DialogSideMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSideMenuBinding) bind(component, view, R.layout.dialog_side_menu);
  }
}
