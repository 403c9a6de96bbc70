/*
 * Abstract binding for layout activity_shake with three view fields: two ImageViews and a custom
 * ShakeRippleView. The protected constructor assigns them once, from views the subclass maps. The
 * inflate overloads create the layout via inflateInternal, and bind wraps an existing root.
 * Overloads with no component pass DataBindingUtil.getDefaultComponent().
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
 * Views of activity_shake.xml that have an id, one field each.
 */
public abstract class ActivityShakeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeView;

  /**
   * Declared as ShakeRippleView, so the layout must use that class for this id or the subclass
   * cast fails.
   */
  @NonNull
  public final com.priretec.funverse.view.ShakeRippleView rippleView;

  @NonNull
  public final android.widget.ImageView shakeImage;

  protected ActivityShakeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeView, com.priretec.funverse.view.ShakeRippleView rippleView, android.widget.ImageView shakeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.rippleView = rippleView;
    this.shakeImage = shakeImage;
  }

  @NonNull
  public static ActivityShakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShakeBinding>inflateInternal(inflater, R.layout.activity_shake, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the two-argument overload, which inflates with no parent and without attaching, so the
    // caller must add the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityShakeBinding>inflateInternal(inflater, R.layout.activity_shake, null, false, component);
  }

  public static ActivityShakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShakeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShakeBinding) bind(component, view, R.layout.activity_shake);
  }
}
