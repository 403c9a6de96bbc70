/*
 * Declares the abstract binding for the dialog_gesture_password layout, whose single id-bearing
 * view is a GesturePasswordView. The subclass finds that view and passes it through the
 * constructor. The static inflate methods inflate R.layout.dialog_gesture_password through
 * ViewDataBinding.inflateInternal, with the one-argument form using a null parent, no attaching
 * and the default component. bind wraps an existing root view of that layout.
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
 * 验证手势密码弹窗（GesturePasswordDialog）。
 */
public abstract class DialogGesturePasswordBinding extends ViewDataBinding {
  /**
   * The app's own pattern input view, taken from the layout by id.
   */
  @NonNull
  public final com.priretec.funverse.view.GesturePasswordView patternLockView;

  /**
   * Unlike the other binding constructors here, this one is public, so code outside the package
   * can build the binding directly.
   */
  public DialogGesturePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.priretec.funverse.view.GesturePasswordView patternLockView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.patternLockView = patternLockView;
  }

  @NonNull
  public static DialogGesturePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGesturePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGesturePasswordBinding>inflateInternal(inflater, R.layout.dialog_gesture_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGesturePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static DialogGesturePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGesturePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for R.layout.dialog_gesture_password.
    return (DialogGesturePasswordBinding) bind(component, view, R.layout.dialog_gesture_password);
  }
}
