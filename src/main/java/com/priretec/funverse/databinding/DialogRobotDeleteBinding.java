/*
 * Exposes the two TextViews of the dialog_robot_delete layout, plus static factories that build
 * this binding by inflating that layout or by binding an existing root. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the forms that
 * take one.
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
 * 删除机器人确认（RobotDeleteDialog）。
 */
// genbind (h15)
public abstract class DialogRobotDeleteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnNegative;

  @NonNull
  public final android.widget.TextView btnPositive;

  /**
   * Both views arrive already resolved from the layout; the int is the number of observable fields
   * the base class watches, and the subclass passes 0.
   */
  protected DialogRobotDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnNegative, android.widget.TextView btnPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }

  @NonNull
  public static DialogRobotDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRobotDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRobotDeleteBinding>inflateInternal(inflater, R.layout.dialog_robot_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRobotDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRobotDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Works like the four-argument inflate with a null parent and no attachment, so the returned
    // root is not yet inside any view group.
    return ViewDataBinding.<DialogRobotDeleteBinding>inflateInternal(inflater, R.layout.dialog_robot_delete, null, false, component);
  }

  public static DialogRobotDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRobotDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view's class, decides which binding is built, so the cast holds only
    // when view comes from dialog_robot_delete.
    return (DialogRobotDeleteBinding) bind(component, view, R.layout.dialog_robot_delete);
  }
}
