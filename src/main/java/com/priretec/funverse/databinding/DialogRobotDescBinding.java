/*
 * Wraps the dialog_robot_desc layout, whose one view with an id is kept in a final field, and
 * supplies static inflate and bind factories for it. Every factory resolves to inflateInternal or
 * the protected bind with R.layout.dialog_robot_desc, and fills a missing component with
 * DataBindingUtil's default.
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
 * 机器人介绍全文（RobotDescDialog）。a is the text (view id tvDesc).
 */
// genbind (h15)
public abstract class DialogRobotDescBinding extends ViewDataBinding {
  /**
   * View id tvDesc.
   */
  @NonNull
  public final android.widget.TextView a;

  /**
   * The single view is stored once here; the int is the number of observable fields the base class
   * should listen to.
   */
  protected DialogRobotDescBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
  }

  @NonNull
  public static DialogRobotDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRobotDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root and the
    // binding is made for that added view.
    return ViewDataBinding.<DialogRobotDescBinding>inflateInternal(inflater, R.layout.dialog_robot_desc, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRobotDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRobotDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRobotDescBinding>inflateInternal(inflater, R.layout.dialog_robot_desc, null, false, component);
  }

  public static DialogRobotDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRobotDescBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view requires it to be this layout's root, because the result is cast to
    // this abstract type.
    return (DialogRobotDescBinding) bind(component, view, R.layout.dialog_robot_desc);
  }
}
