/*
 * Holds six views of the activity_device_setting layout as non-null final fields and provides
 * static inflate and bind factories for that layout. The protected constructor stores the located
 * views after setting up the superclass. Callers reach it only through the data binding library,
 * which each factory calls with the layout id and either the given or the default component.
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
 * Views of activity_device_setting.xml that have an id, one field each.
 */
public abstract class ActivityDeviceSettingBinding extends ViewDataBinding {
  /**
   * btnBack and btnClose are ImageViews and btnService and btnDisconnect are TextViews, so click
   * handling goes through View methods, not a Button API.
   */
  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  @NonNull
  public final android.widget.TextView btnService;

  @NonNull
  public final android.widget.TextView btnDisconnect;

  protected ActivityDeviceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnBack, android.widget.TextView tvTitle, android.widget.ImageView btnClose, android.widget.TextView tvDeviceName, android.widget.TextView btnService, android.widget.TextView btnDisconnect) {
    // The superclass is set up first, then each field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.btnClose = btnClose;
    this.tvDeviceName = tvDeviceName;
    this.btnService = btnService;
    this.btnDisconnect = btnDisconnect;
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component; with attachToRoot true the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSettingBinding>inflateInternal(inflater, R.layout.activity_device_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the caller places the returned root.
    return ViewDataBinding.<ActivityDeviceSettingBinding>inflateInternal(inflater, R.layout.activity_device_setting, null, false, component);
  }

  public static ActivityDeviceSettingBinding bind(@NonNull View view) {
    // Wraps an existing root view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_device_setting, the layout id that keys the
    // lookup.
    return (ActivityDeviceSettingBinding) bind(component, view, R.layout.activity_device_setting);
  }
}
