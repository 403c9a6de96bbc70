/*
 * Exposes the eleven id'd views of activity_play_device_interact as final fields: two ImageViews
 * and nine TextViews. Its static factories inflate that layout or bind a view already inflated
 * from it. Every path ends in a ViewDataBinding helper keyed by
 * R.layout.activity_play_device_interact, which returns an instance of this type with the fields
 * assigned once through the protected constructor.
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
 * Views of activity_play_device_interact.xml that have an id, one field each.
 */
public abstract class ActivityPlayDeviceInteractBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvEnd;

  @NonNull
  public final android.widget.ImageView ivBg;

  @NonNull
  public final android.widget.TextView tvDescribe;

  @NonNull
  public final android.widget.TextView tvSpeaker;

  @NonNull
  public final android.widget.TextView tvReply;

  @NonNull
  public final android.widget.TextView tvProgress;

  @NonNull
  public final android.widget.TextView tvOption1;

  @NonNull
  public final android.widget.TextView tvOption2;

  @NonNull
  public final android.widget.TextView tvNext;

  /**
   * The views are assigned by position in this order, from ivBack to tvNext. A subclass must pass
   * them in the same order or fields end up holding the wrong views. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityPlayDeviceInteractBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.TextView tvEnd, android.widget.ImageView ivBg, android.widget.TextView tvDescribe, android.widget.TextView tvSpeaker, android.widget.TextView tvReply, android.widget.TextView tvProgress, android.widget.TextView tvOption1, android.widget.TextView tvOption2, android.widget.TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvEnd = tvEnd;
    this.ivBg = ivBg;
    this.tvDescribe = tvDescribe;
    this.tvSpeaker = tvSpeaker;
    this.tvReply = tvReply;
    this.tvProgress = tvProgress;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityPlayDeviceInteractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the component registered as the default through DataBindingUtil, so callers
    // without their own component share it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayDeviceInteractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When false, root only lends
    // layout parameters and the returned root view stays detached.
    return ViewDataBinding.<ActivityPlayDeviceInteractBinding>inflateInternal(inflater, R.layout.activity_play_device_interact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayDeviceInteractBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload below rather than the three-argument one. Both
    // inflate with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayDeviceInteractBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false straight to inflateInternal, so the result is detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<ActivityPlayDeviceInteractBinding>inflateInternal(inflater, R.layout.activity_play_device_interact, null, false, component);
  }

  public static ActivityPlayDeviceInteractBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPlayDeviceInteractBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(Object, View, int) because the arguments come in
    // that order, so it does not call itself. The cast succeeds only for a view inflated from
    // activity_play_device_interact.
    return (ActivityPlayDeviceInteractBinding) bind(component, view, R.layout.activity_play_device_interact);
  }
}
