/*
 * Holds the five id-bearing views of the mine setting layout (a back image, a self row with its
 * selected-state image, a settings RecyclerView and an add text view). It also offers static
 * helpers to inflate that layout or bind a view of it that is already inflated. Inflation always
 * goes through inflateInternal with R.layout.activity_mine_setting. The one-argument inflate uses
 * no parent, no attach and the default component.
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
 * 交互体设置（MineSettingActivity）。
 */
// genbind (h15)
public abstract class ActivityMineSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * Fields are in alphabetical order by name, not in the order the views have in the layout, so
   * constructor arguments must follow this order.
   */
  @NonNull
  public final android.widget.ImageView ivSelfSelected;

  @NonNull
  public final android.widget.LinearLayout llSelf;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSetting;

  @NonNull
  public final android.widget.TextView tvAdd;

  protected ActivityMineSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.ImageView ivSelfSelected, android.widget.LinearLayout llSelf, androidx.recyclerview.widget.RecyclerView rvSetting, android.widget.TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSelfSelected = ivSelfSelected;
    this.llSelf = llSelf;
    this.rvSetting = rvSetting;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineSettingBinding>inflateInternal(inflater, R.layout.activity_mine_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineSettingBinding>inflateInternal(inflater, R.layout.activity_mine_setting, null, false, component);
  }

  public static ActivityMineSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMineSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_mine_setting, so that the returned binding
    // is of this type.
    return (ActivityMineSettingBinding) bind(component, view, R.layout.activity_mine_setting);
  }
}
