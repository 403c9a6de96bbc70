/*
 * Holds the nine id'd views of activity_play_device_confirm: two ImageViews and seven TextViews.
 * Its static factories inflate that layout or bind a view already inflated from it. Each path ends
 * in a ViewDataBinding helper keyed by R.layout.activity_play_device_confirm, which returns an
 * instance of this type with every field assigned once through the protected constructor.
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
 * Views of activity_play_device_confirm.xml that have an id, one field each.
 */
public abstract class ActivityPlayDeviceConfirmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvSceneTitle;

  @NonNull
  public final android.widget.TextView tvConsume;

  @NonNull
  public final android.widget.TextView tvBalance;

  @NonNull
  public final android.widget.ImageView ivDevice;

  @NonNull
  public final android.widget.TextView tvDeviceStatus;

  @NonNull
  public final android.widget.TextView tvConnect;

  @NonNull
  public final android.widget.TextView tvStart;

  /**
   * The views are taken by position, and the subclass supplies them as slots 1 to 9 in exactly
   * this order, from ivBack to tvStart. Reordering the parameters means reordering those slots
   * too.
   */
  protected ActivityPlayDeviceConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.TextView tvSceneTitle, android.widget.TextView tvConsume, android.widget.TextView tvBalance, android.widget.ImageView ivDevice, android.widget.TextView tvDeviceStatus, android.widget.TextView tvConnect, android.widget.TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvSceneTitle = tvSceneTitle;
    this.tvConsume = tvConsume;
    this.tvBalance = tvBalance;
    this.ivDevice = ivDevice;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvConnect = tvConnect;
    this.tvStart = tvStart;
  }

  @NonNull
  public static ActivityPlayDeviceConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayDeviceConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityPlayDeviceConfirmBinding>inflateInternal(inflater, R.layout.activity_play_device_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayDeviceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, which also inflates with no parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayDeviceConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach give a detached root view with no parent layout parameters.
    return ViewDataBinding.<ActivityPlayDeviceConfirmBinding>inflateInternal(inflater, R.layout.activity_play_device_confirm, null, false, component);
  }

  public static ActivityPlayDeviceConfirmBinding bind(@NonNull View view) {
    // Falls back to DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPlayDeviceConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind(Object, View, int), chosen by argument order, then
    // casts. A view from another layout fails the cast.
    return (ActivityPlayDeviceConfirmBinding) bind(component, view, R.layout.activity_play_device_confirm);
  }
}
