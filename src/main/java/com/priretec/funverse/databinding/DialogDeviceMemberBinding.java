/*
 * Exposes the five views with ids in the dialog_device_member layout: four TextViews and the
 * ImageView ivClose, each a final field set in the constructor. Static inflate overloads create
 * the layout, and bind overloads wrap a view already inflated from it. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_device_member.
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
 * Views of dialog_device_member.xml that have an id, one field each.
 */
public abstract class DialogDeviceMemberBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.TextView btnVip;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * DialogDeviceMemberBindingImpl passes the views from slots 4, 5, 1, 3 and 2 in this parameter
   * order, with a local field count of 0.
   */
  protected DialogDeviceMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnCancel, android.widget.TextView btnVip, android.widget.ImageView ivClose, android.widget.TextView tvContent, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnVip = btnVip;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * If attachToRoot is false, root only supplies layout parameters and the returned root view is
   * not added to it.
   */
  @NonNull
  public static DialogDeviceMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeviceMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeviceMemberBinding>inflateInternal(inflater, R.layout.dialog_device_member, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeviceMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the result is detached and gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static DialogDeviceMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDeviceMemberBinding>inflateInternal(inflater, R.layout.dialog_device_member, null, false, component);
  }

  public static DialogDeviceMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a dialog_device_member layout. An existing binding on it is reused
   * rather than replaced.
   */
  public static DialogDeviceMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDeviceMemberBinding) bind(component, view, R.layout.dialog_device_member);
  }
}
