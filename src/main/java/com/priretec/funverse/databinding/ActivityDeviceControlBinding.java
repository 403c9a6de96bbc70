/*
 * Gives typed, non-null access to thirteen views of the activity_device_control layout. Static
 * factories either inflate that layout or wrap a root that is already inflated. Overloads without
 * a component fall back to DataBindingUtil's default component. Every path ends in the data
 * binding library, which constructs the binding and fills these final fields once through the
 * protected constructor.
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
 * Views of activity_device_control.xml that have an id, one field each.
 */
public abstract class ActivityDeviceControlBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  @NonNull
  public final android.widget.LinearLayout llVibrate;

  @NonNull
  public final android.widget.TextView tvVibrateValue;

  @NonNull
  public final android.widget.SeekBar sbVibrate;

  @NonNull
  public final android.widget.LinearLayout llSuck;

  @NonNull
  public final android.widget.TextView tvSuckValue;

  @NonNull
  public final android.widget.SeekBar sbSuck;

  @NonNull
  public final android.widget.LinearLayout llStretch;

  @NonNull
  public final android.widget.TextView tvStretchValue;

  @NonNull
  public final android.widget.SeekBar sbStretch;

  @NonNull
  public final android.widget.TextView tvStop;

  protected ActivityDeviceControlBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.TextView tvDeviceName, android.widget.LinearLayout llVibrate, android.widget.TextView tvVibrateValue, android.widget.SeekBar sbVibrate, android.widget.LinearLayout llSuck, android.widget.TextView tvSuckValue, android.widget.SeekBar sbSuck, android.widget.LinearLayout llStretch, android.widget.TextView tvStretchValue, android.widget.SeekBar sbStretch, android.widget.TextView tvStop) {
    // _localFieldCount sizes the superclass's table of observed fields; the subclass shown passes
    // 0 because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvDeviceName = tvDeviceName;
    this.llVibrate = llVibrate;
    this.tvVibrateValue = tvVibrateValue;
    this.sbVibrate = sbVibrate;
    this.llSuck = llSuck;
    this.tvSuckValue = tvSuckValue;
    this.sbSuck = sbSuck;
    this.llStretch = llStretch;
    this.tvStretchValue = tvStretchValue;
    this.sbStretch = sbStretch;
    this.tvStop = tvStop;
  }

  @NonNull
  public static ActivityDeviceControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless the app registered one
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated tree is returned
    // unattached; with true, the tree is added to root.
    return ViewDataBinding.<ActivityDeviceControlBinding>inflateInternal(inflater, R.layout.activity_device_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so the root's layout params have no parent to resolve against and the
    // view is not attached anywhere.
    return ViewDataBinding.<ActivityDeviceControlBinding>inflateInternal(inflater, R.layout.activity_device_control, null, false, component);
  }

  public static ActivityDeviceControlBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the activity_device_control layout id, and the cast relies on the
    // view being the root inflated from that layout.
    return (ActivityDeviceControlBinding) bind(component, view, R.layout.activity_device_control);
  }
}
