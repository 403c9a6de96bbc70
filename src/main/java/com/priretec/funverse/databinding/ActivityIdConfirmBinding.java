/*
 * Gives typed handles on six views of activity_id_confirm: a back image, front and back card
 * images each paired with a camera image, and a TextView under the btnSubmit id. Inflate overloads
 * end in inflateInternal with R.layout.activity_id_confirm, and bind wraps a tree that is already
 * inflated. The fields are final and set once by the public constructor.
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
 * 上传身份证页（IDConfirmActivity）。
 */
public abstract class ActivityIdConfirmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.ImageView ivIdCardFront;

  @NonNull
  public final android.widget.ImageView ivCameraFront;

  @NonNull
  public final android.widget.ImageView ivIdCardBack;

  @NonNull
  public final android.widget.ImageView ivCameraBack;

  @NonNull
  public final android.widget.TextView btnSubmit;

  /**
   * Called by the concrete subclass with views it cast from its bindings array; the argument order
   * must match slots 1 to 6 there.
   */
  public ActivityIdConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnBack,
      android.widget.ImageView ivIdCardFront,
      android.widget.ImageView ivCameraFront,
      android.widget.ImageView ivIdCardBack,
      android.widget.ImageView ivCameraBack,
      android.widget.TextView btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivIdCardFront = ivIdCardFront;
    this.ivCameraFront = ivCameraFront;
    this.ivIdCardBack = ivIdCardBack;
    this.ivCameraBack = ivCameraBack;
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public static ActivityIdConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIdConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityIdConfirmBinding>inflateInternal(inflater, R.layout.activity_id_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument overload with no parent and no attach, which in turn adds the
    // default component.
    return inflate(inflater, null, false);
  }

  public static ActivityIdConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityIdConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIdConfirmBinding) bind(component, view, R.layout.activity_id_confirm);
  }
}
