/*
 * Holds final references to one ImageView and three TextViews of R.layout.activity_auth_status,
 * assigned once by the constructor. Each inflate overload ends in ViewDataBinding.inflateInternal
 * for this layout and each bind overload in ViewDataBinding.bind with the same layout id, the
 * shorter forms supplying a null parent, no attachment or DataBindingUtil's default component.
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
 * 实名认证结果页（AuthStatusActivity）。
 */
public abstract class ActivityAuthStatusBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivStatus;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvReason;

  @NonNull
  public final android.widget.TextView tvAction;

  /**
   * Fields take the view arguments by position; three share the TextView type, so swapping two of
   * them still compiles but points tvStatus, tvReason or tvAction at the wrong view.
   */
  public ActivityAuthStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivStatus,
      android.widget.TextView tvStatus,
      android.widget.TextView tvReason,
      android.widget.TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.tvReason = tvReason;
    this.tvAction = tvAction;
  }

  @NonNull
  public static ActivityAuthStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthStatusBinding>inflateInternal(inflater, R.layout.activity_auth_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAuthStatusBinding bind(@NonNull View view) {
    // getDefaultComponent returns whatever was last set through
    // DataBindingUtil.setDefaultComponent, or null if nothing was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAuthStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAuthStatusBinding) bind(component, view, R.layout.activity_auth_status);
  }
}
