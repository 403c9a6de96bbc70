/*
 * Exposes the tip text and the GesturePasswordView of activity_gesture_password as final fields.
 * Every inflate overload reaches inflateInternal with this layout id, and bind wraps a tree that
 * is already inflated. In both cases the constructor sets the fields once, and they never change.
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
 * 设置手势密码页（GesturePasswordActivity）。
 */
public abstract class ActivityGesturePasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tipText;

  @NonNull
  public final com.priretec.funverse.view.GesturePasswordView patternLockView;

  /**
   * Called by the concrete subclass with views it already located by id; they are stored as given,
   * with no null check.
   */
  public ActivityGesturePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tipText,
      com.priretec.funverse.view.GesturePasswordView patternLockView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipText = tipText;
    this.patternLockView = patternLockView;
  }

  @NonNull
  public static ActivityGesturePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGesturePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGesturePasswordBinding>inflateInternal(inflater, R.layout.activity_gesture_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGesturePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the three-argument overload with a null parent and attach set to false. So the
    // default component is used, and the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  public static ActivityGesturePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGesturePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding returned by the inherited bind(Object, View, int), which resolves
    // the binding for this layout id.
    return (ActivityGesturePasswordBinding) bind(component, view, R.layout.activity_gesture_password);
  }
}
