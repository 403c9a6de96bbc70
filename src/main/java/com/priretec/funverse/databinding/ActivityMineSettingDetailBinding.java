/*
 * Exposes the nine id-bearing views of the mine setting detail layout: a back image, a page title,
 * a delete action, text inputs for title, name and hobby, male and female choices, and a save
 * action. Static inflate helpers create the layout through inflateInternal with
 * R.layout.activity_mine_setting_detail, and the bind helpers wrap an existing view of it. The
 * subclass locates the views and passes them to the protected constructor.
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
 * 面具详情（MineSettingDetailActivity）。
 */
// genbind (h15)
public abstract class ActivityMineSettingDetailBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters run in alphabetical order by name, which differs from layout
   * order. Constructor arguments must follow this sorted order, not the layout's.
   */
  @NonNull
  public final android.widget.EditText etHobby;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvFemale;

  @NonNull
  public final android.widget.TextView tvMale;

  @NonNull
  public final android.widget.TextView tvPageTitle;

  @NonNull
  public final android.widget.TextView tvSave;

  /**
   * Stores each view in the field of the same name; no view lookup happens here.
   */
  protected ActivityMineSettingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etHobby, android.widget.EditText etName, android.widget.EditText etTitle, android.widget.ImageView ivBack, android.widget.TextView tvDelete, android.widget.TextView tvFemale, android.widget.TextView tvMale, android.widget.TextView tvPageTitle, android.widget.TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHobby = etHobby;
    this.etName = etName;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.tvDelete = tvDelete;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvPageTitle = tvPageTitle;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityMineSettingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMineSettingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineSettingDetailBinding>inflateInternal(inflater, R.layout.activity_mine_setting_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. This is equivalent to the other overload with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMineSettingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineSettingDetailBinding>inflateInternal(inflater, R.layout.activity_mine_setting_detail, null, false, component);
  }

  public static ActivityMineSettingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMineSettingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id, and the cast gives the caller this abstract
    // type rather than the concrete subclass.
    return (ActivityMineSettingDetailBinding) bind(component, view, R.layout.activity_mine_setting_detail);
  }
}
