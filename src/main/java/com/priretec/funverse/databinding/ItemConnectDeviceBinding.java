/*
 * Exposes the icon, name and status views of the item_connect_device layout and the ways to obtain
 * them. The inflate overloads build a new view tree from R.layout.item_connect_device, while the
 * bind overloads wrap a tree that already exists. Overloads without a component argument pass
 * DataBindingUtil's default component, and those without a parent inflate the view detached.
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
 * Views of item_connect_device.xml that have an id, one field each.
 */
public abstract class ItemConnectDeviceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvStatus;

  /**
   * Views arrive already looked up by the subclass through mapBindings; _localFieldCount is passed
   * on unchanged to ViewDataBinding.
   */
  protected ItemConnectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIcon, android.widget.TextView tvName, android.widget.TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemConnectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConnectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null; otherwise the inflated root is
    // returned unattached.
    return ViewDataBinding.<ItemConnectDeviceBinding>inflateInternal(inflater, R.layout.item_connect_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConnectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are dropped and the caller must add the
    // view itself.
    return ViewDataBinding.<ItemConnectDeviceBinding>inflateInternal(inflater, R.layout.item_connect_device, null, false, component);
  }

  public static ItemConnectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemConnectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_connect_device; the cast relies on
    // DataBindingUtil creating the binding class registered for that layout.
    return (ItemConnectDeviceBinding) bind(component, view, R.layout.item_connect_device);
  }
}
