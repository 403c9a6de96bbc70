/*
 * Exposes the id-bearing views of dialog_connect_device as final fields: an ImageView, a
 * RecyclerView and three TextViews. It also provides static inflate and bind factories for that
 * layout. The inflate overloads funnel into inflateInternal with R.layout.dialog_connect_device,
 * and the bind overloads into ViewDataBinding.bind with the same id. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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
 * Views of dialog_connect_device.xml that have an id, one field each.
 */
public abstract class DialogConnectDeviceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnClose;

  /**
   * This class sets neither an adapter nor a layout manager on the RecyclerView; it only hands
   * over the view.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDevice;

  @NonNull
  public final android.widget.TextView btnAddDevice;

  @NonNull
  public final android.widget.TextView btnShop;

  @NonNull
  public final android.widget.TextView btnService;

  /**
   * Parameters are not alphabetical; they follow the slot numbers the subclass assigns, btnClose
   * at 1 through btnService at 5. The three TextViews share a type, so a swapped argument compiles
   * and silently puts one button's view in another's field.
   */
  protected DialogConnectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnClose, androidx.recyclerview.widget.RecyclerView rvDevice, android.widget.TextView btnAddDevice, android.widget.TextView btnShop, android.widget.TextView btnService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.rvDevice = rvDevice;
    this.btnAddDevice = btnAddDevice;
    this.btnShop = btnShop;
    this.btnService = btnService;
  }

  @NonNull
  public static DialogConnectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConnectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConnectDeviceBinding>inflateInternal(inflater, R.layout.dialog_connect_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConnectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root gets no layout params from a parent
    // until the caller attaches it.
    return ViewDataBinding.<DialogConnectDeviceBinding>inflateInternal(inflater, R.layout.dialog_connect_device, null, false, component);
  }

  public static DialogConnectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogConnectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConnectDeviceBinding) bind(component, view, R.layout.dialog_connect_device);
  }
}
