/*
 * Holds seven views of dialog_ring_confirm_robot, two ImageViews and five TextViews, with one
 * final field each, and exposes static inflate and bind factories. Every overload that lacks a
 * component fills in DataBindingUtil.getDefaultComponent() and calls the overload that takes one.
 * Those pass the layout id to ViewDataBinding, which creates the subclass that locates the views.
 * Callers read the views from the fields and attach their own text and click handling.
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
 * Views of dialog_ring_confirm_robot.xml that have an id, one field each.
 */
public abstract class DialogRingConfirmRobotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.ImageView btnClose;

  /**
   * Arguments arrive in this order from the subclass's slots 1 to 7. ivAvatar and btnClose are
   * ImageViews while the rest are TextViews, so swapping positions fails at the subclass's casts.
   */
  protected DialogRingConfirmRobotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivAvatar, android.widget.TextView tvTitle, android.widget.TextView tvContent, android.widget.TextView tvTip, android.widget.TextView btnCancel, android.widget.TextView tvConfirm, android.widget.ImageView btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
    this.btnCancel = btnCancel;
    this.tvConfirm = tvConfirm;
    this.btnClose = btnClose;
  }

  @NonNull
  public static DialogRingConfirmRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRingConfirmRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; root may be null.
    return ViewDataBinding.<DialogRingConfirmRobotBinding>inflateInternal(inflater, R.layout.dialog_ring_confirm_robot, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRingConfirmRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRingConfirmRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so it returns a
    // detached root.
    return ViewDataBinding.<DialogRingConfirmRobotBinding>inflateInternal(inflater, R.layout.dialog_ring_confirm_robot, null, false, component);
  }

  public static DialogRingConfirmRobotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRingConfirmRobotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (DialogRingConfirmRobotBinding) bind(component, view, R.layout.dialog_ring_confirm_robot);
  }
}
