/*
 * Abstract binding for item_my_robot_add, whose only view with an id is indicator. The protected
 * constructor stores that view. Every inflate overload reaches inflateInternal with
 * R.layout.item_my_robot_add, and bind casts the binding the library creates for an existing view
 * of this layout. It declares no variables, so nothing here sets view content.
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
 * Views of item_my_robot_add.xml that have an id, one field each.
 */
public abstract class ItemMyRobotAddBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View indicator;

  /**
   * The subclass passes slot 1 of its bindings array here; slot 0 is the root.
   */
  protected ItemMyRobotAddBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
  }

  @NonNull
  public static ItemMyRobotAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyRobotAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyRobotAddBinding>inflateInternal(inflater, R.layout.item_my_robot_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyRobotAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload below, so the result is unattached and has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyRobotAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no parent layout params are applied to the inflated root.
    return ViewDataBinding.<ItemMyRobotAddBinding>inflateInternal(inflater, R.layout.item_my_robot_add, null, false, component);
  }

  public static ItemMyRobotAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMyRobotAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_my_robot_add.
    return (ItemMyRobotAddBinding) bind(component, view, R.layout.item_my_robot_add);
  }
}
