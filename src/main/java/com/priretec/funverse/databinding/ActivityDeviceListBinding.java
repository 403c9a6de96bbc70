/*
 * Exposes four views of the activity_device_list layout as non-null final fields and provides
 * inflate and bind factories for it. Each factory passes either DataBindingUtil's default
 * component or the caller's, together with the layout id, to the data binding library. The library
 * constructs the binding and fills the fields through the protected constructor.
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
 * Views of activity_device_list.xml that have an id, one field each.
 */
public abstract class ActivityDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDevice;

  @NonNull
  public final android.widget.TextView tvEmpty;

  protected ActivityDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, androidx.recyclerview.widget.RecyclerView rvDevice, android.widget.TextView tvEmpty) {
    // The superclass is set up first, then each view is stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.rvDevice = rvDevice;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; passing root with attachToRoot true adds the new tree
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceListBinding>inflateInternal(inflater, R.layout.activity_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the result is a detached tree whose root the caller places,
    // for example with setContentView.
    return ViewDataBinding.<ActivityDeviceListBinding>inflateInternal(inflater, R.layout.activity_device_list, null, false, component);
  }

  public static ActivityDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_device_list; the cast holds because the lookup
    // is keyed by that layout id.
    return (ActivityDeviceListBinding) bind(component, view, R.layout.activity_device_list);
  }
}
