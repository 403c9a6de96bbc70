/*
 * Exposes seven views of the activity_device_search layout as non-null final fields, set once by
 * the protected constructor. Factories either inflate that layout or bind a root that is already
 * inflated. Overloads without a component argument substitute DataBindingUtil's default component,
 * so every path reaches inflateInternal or the library's bind, and both are keyed by the layout
 * id.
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
 * Views of activity_device_search.xml that have an id, one field each.
 */
public abstract class ActivityDeviceSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.ImageView ivDevice;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  @NonNull
  public final android.widget.LinearLayout llSearching;

  @NonNull
  public final android.widget.LinearLayout llFailed;

  @NonNull
  public final android.widget.TextView tvRetry;

  protected ActivityDeviceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.ImageView ivDevice, android.widget.TextView tvDeviceName, android.widget.LinearLayout llSearching, android.widget.LinearLayout llFailed, android.widget.TextView tvRetry) {
    // _localFieldCount tells the superclass how many observed fields to track; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivDevice = ivDevice;
    this.tvDeviceName = tvDeviceName;
    this.llSearching = llSearching;
    this.llFailed = llFailed;
    this.tvRetry = tvRetry;
  }

  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component unless the caller passes one; root and attachToRoot keep
    // LayoutInflater's usual meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSearchBinding>inflateInternal(inflater, R.layout.activity_device_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, returning a standalone tree.
    return ViewDataBinding.<ActivityDeviceSearchBinding>inflateInternal(inflater, R.layout.activity_device_search, null, false, component);
  }

  public static ActivityDeviceSearchBinding bind(@NonNull View view) {
    // Binds an existing root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from activity_device_search, because the result is cast
    // to this type.
    return (ActivityDeviceSearchBinding) bind(component, view, R.layout.activity_device_search);
  }
}
