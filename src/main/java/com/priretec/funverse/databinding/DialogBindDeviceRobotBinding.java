/*
 * Abstract binding for dialog_bind_device_robot. It holds three ImageViews, a LinearLayout and
 * four TextViews as public final fields, which a subclass sets once in its constructor. The
 * inflate overloads build R.layout.dialog_bind_device_robot, and the bind overloads attach a
 * binding to an existing root of that layout. Any overload that takes no component passes
 * DataBindingUtil's default component through to the one that does.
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
 * Views of dialog_bind_device_robot.xml that have an id, one field each.
 */
public abstract class DialogBindDeviceRobotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivDevice;

  @NonNull
  public final android.widget.ImageView ivRobotAvatar;

  @NonNull
  public final android.widget.LinearLayout llRobot;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  @NonNull
  public final android.widget.TextView tvEditName;

  @NonNull
  public final android.widget.TextView tvRobotName;

  @NonNull
  public final android.widget.TextView tvSave;

  /**
   * Only a subclass calls this, once it has found the views. The four TextView parameters and the
   * three ImageView parameters share types, so the compiler will not catch a swapped argument. The
   * order must match what the subclass passes.
   */
  protected DialogBindDeviceRobotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.ImageView ivDevice, android.widget.ImageView ivRobotAvatar, android.widget.LinearLayout llRobot, android.widget.TextView tvDeviceName, android.widget.TextView tvEditName, android.widget.TextView tvRobotName, android.widget.TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivDevice = ivDevice;
    this.ivRobotAvatar = ivRobotAvatar;
    this.llRobot = llRobot;
    this.tvDeviceName = tvDeviceName;
    this.tvEditName = tvEditName;
    this.tvRobotName = tvRobotName;
    this.tvSave = tvSave;
  }

  @NonNull
  public static DialogBindDeviceRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, which stays null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBindDeviceRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and attaches it only when attachToRoot is
    // true. Otherwise root just lends layout parameters.
    return ViewDataBinding.<DialogBindDeviceRobotBinding>inflateInternal(inflater, R.layout.dialog_bind_device_robot, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBindDeviceRobotBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBindDeviceRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attach return a detached tree for the caller to place, for example as a
    // dialog's content.
    return ViewDataBinding.<DialogBindDeviceRobotBinding>inflateInternal(inflater, R.layout.dialog_bind_device_robot, null, false, component);
  }

  public static DialogBindDeviceRobotBinding bind(@NonNull View view) {
    // Uses the default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBindDeviceRobotBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result; the view should be the root of this layout.
    return (DialogBindDeviceRobotBinding) bind(component, view, R.layout.dialog_bind_device_robot);
  }
}
