/*
 * Exposes three views of activity_password_unlock, two LinearLayouts and an EditText, as final
 * fields. Its static factories inflate that layout or bind an existing view of it through
 * ViewDataBinding helpers keyed by R.layout.activity_password_unlock.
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
 * 输入密码解锁页（PasswordUnlockActivity）。
 */
public abstract class ActivityPasswordUnlockBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout a;

  @NonNull
  public final android.widget.LinearLayout c;

  @NonNull
  public final android.widget.EditText b;

  /**
   * Stores the views in the order a, c, b, which is the order the subclass supplies slots 0, 1 and
   * 2.
   */
  public ActivityPasswordUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout a,
      android.widget.LinearLayout c,
      android.widget.EditText b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.c = c;
    this.b = b;
  }

  @NonNull
  public static ActivityPasswordUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered as the default through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPasswordUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root receives the layout only when attachToRoot is true. Otherwise it just lends layout
    // parameters.
    return ViewDataBinding.<ActivityPasswordUnlockBinding>inflateInternal(inflater, R.layout.activity_password_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the result is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityPasswordUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPasswordUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes to ViewDataBinding's bind(Object, View, int) because of argument order, and is cast on
    // return. A view from any other layout fails the cast.
    return (ActivityPasswordUnlockBinding) bind(component, view, R.layout.activity_password_unlock);
  }
}
