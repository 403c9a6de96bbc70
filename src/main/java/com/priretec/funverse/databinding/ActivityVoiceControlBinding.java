/*
 * Exposes the five id-bearing views of activity_voice_control as fields and gives static factories
 * for an instance. Some factories inflate that layout; others bind to a view already built from
 * it. Every overload without a component uses DataBindingUtil's default component. The inflating
 * overloads go through inflateInternal with the layout id, and the binding overloads go through
 * ViewDataBinding.bind, whose result is cast to this type.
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
 * Views of activity_voice_control.xml that have an id, one field each.
 */
public abstract class ActivityVoiceControlBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The only ProgressBar in this binding. Nothing in this class sets its range or progress;
   * whoever holds the binding does.
   */
  @NonNull
  public final android.widget.ProgressBar pbVolume;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.TextView tvStart;

  /**
   * The parameter order fixes which view the subclass must pass for each field, and every field is
   * assigned before the instance is returned to any caller.
   */
  protected ActivityVoiceControlBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.ProgressBar pbVolume, android.widget.TextView tvTip, android.widget.TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.pbVolume = pbVolume;
    this.tvTip = tvTip;
    this.tvStart = tvStart;
  }

  @NonNull
  public static ActivityVoiceControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoiceControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root argument may be null when attachToRoot is false; it then gives no layout params to
    // the inflated view.
    return ViewDataBinding.<ActivityVoiceControlBinding>inflateInternal(inflater, R.layout.activity_voice_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoiceControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so layout params declared on the root take effect only once the caller
    // adds the view to a container.
    return ViewDataBinding.<ActivityVoiceControlBinding>inflateInternal(inflater, R.layout.activity_voice_control, null, false, component);
  }

  public static ActivityVoiceControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVoiceControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_voice_control.
    return (ActivityVoiceControlBinding) bind(component, view, R.layout.activity_voice_control);
  }
}
