/*
 * Abstract binding for the item_mine_setting layout. It holds one final reference per view with an
 * id, a selected icon and four text views, and offers static inflate and bind entry points. Every
 * inflate overload ends in inflateInternal with R.layout.item_mine_setting. bind casts whatever
 * binding the library creates for an existing view. The concrete subclass fills the fields through
 * the protected constructor, and with no binding variables declared, the views are set by code
 * outside the binding.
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
 * 一个面具（MineSettingActivity）。
 */
// genbind (h15)
public abstract class ItemMineSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSelected;

  @NonNull
  public final android.widget.TextView tvEdit;

  @NonNull
  public final android.widget.TextView tvHobby;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters are in field order, not slot order; the subclass picks each slot from the bindings
   * array to match this sequence.
   */
  protected ItemMineSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivSelected, android.widget.TextView tvEdit, android.widget.TextView tvHobby, android.widget.TextView tvName, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
    this.tvEdit = tvEdit;
    this.tvHobby = tvHobby;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMineSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; the overloads without a component parameter
    // all route through it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineSettingBinding>inflateInternal(inflater, R.layout.item_mine_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the inflater applies no parent layout
    // params to the root.
    return ViewDataBinding.<ItemMineSettingBinding>inflateInternal(inflater, R.layout.item_mine_setting, null, false, component);
  }

  public static ItemMineSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMineSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_mine_setting, so the library hands back
    // this layout's binding class.
    return (ItemMineSettingBinding) bind(component, view, R.layout.item_mine_setting);
  }
}
