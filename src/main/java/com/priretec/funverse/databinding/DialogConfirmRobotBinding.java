/*
 * Exposes one ImageView and four TextViews of dialog_confirm_robot as final fields, filled once by
 * the constructor. Static factories inflate that layout or bind a view already inflated from it.
 * The inflate overloads end in inflateInternal and the bind overloads in ViewDataBinding.bind,
 * each with R.layout.dialog_confirm_robot. Overloads lacking a component argument use
 * DataBindingUtil.getDefaultComponent().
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
 * Views of dialog_confirm_robot.xml that have an id, one field each.
 */
public abstract class DialogConfirmRobotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivTop;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters follow alphabetical field order (ivTop, tvCancel, tvConfirm, tvContent, tvTitle),
   * not layout order. Four of them share the TextView type, so a subclass passing two in the wrong
   * position compiles and silently fills the wrong fields.
   */
  protected DialogConfirmRobotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivTop, android.widget.TextView tvCancel, android.widget.TextView tvConfirm, android.widget.TextView tvContent, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTop = ivTop;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogConfirmRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConfirmRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout params for it.
    return ViewDataBinding.<DialogConfirmRobotBinding>inflateInternal(inflater, R.layout.dialog_confirm_robot, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConfirmRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmRobotBinding>inflateInternal(inflater, R.layout.dialog_confirm_robot, null, false, component);
  }

  public static DialogConfirmRobotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogConfirmRobotBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConfirmRobotBinding) bind(component, view, R.layout.dialog_confirm_robot);
  }
}
