/*
 * Wraps the device type item layout, whose only view with an id is a single TextView kept in
 * tvName. Instances come from the inflate overloads or from bind on an existing root view. Either
 * way, the default component is used when none is given. The concrete subclass passes the
 * looked-up view in through the protected constructor.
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
 * Views of item_device_type.xml that have an id, one field each.
 */
public abstract class ItemDeviceTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  protected ItemDeviceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once and final, so it always refers to the view found when the binding was made.
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shortcut that supplies DataBindingUtil's default component. A null root means no parent and
    // no LayoutParams for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceTypeBinding>inflateInternal(inflater, R.layout.item_device_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller adds the root view itself.
    return ViewDataBinding.<ItemDeviceTypeBinding>inflateInternal(inflater, R.layout.item_device_type, null, false, component);
  }

  public static ItemDeviceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDeviceTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a ViewDataBinding, which is cast to this type.
    return (ItemDeviceTypeBinding) bind(component, view, R.layout.item_device_type);
  }
}
