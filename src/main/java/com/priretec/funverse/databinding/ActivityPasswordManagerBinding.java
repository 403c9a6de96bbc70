/*
 * Holds final references to the three id'd views of the activity_password_manager layout: one
 * ImageView and two LinearLayouts. Its static factories either inflate that layout or wrap a view
 * already inflated from it. Every factory ends in a ViewDataBinding helper keyed by
 * R.layout.activity_password_manager, which returns an instance of this type with the fields set
 * once through the constructor.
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
 * 密码管理页（PasswordManagerActivity）。
 */
public abstract class ActivityPasswordManagerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llSecondPassword;

  @NonNull
  public final android.widget.LinearLayout llGesturePassword;

  /**
   * The views come already found in the inflated hierarchy. _localFieldCount is the number of
   * observed fields a subclass tracks and is passed to ViewDataBinding unchanged.
   */
  public ActivityPasswordManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout llSecondPassword,
      android.widget.LinearLayout llGesturePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llSecondPassword = llSecondPassword;
    this.llGesturePassword = llGesturePassword;
  }

  @NonNull
  public static ActivityPasswordManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component was registered as the default through DataBindingUtil, so callers
    // without their own component get the same one as the rest of the process.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPasswordManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root. When it is false, root only supplies
    // layout parameters and the returned binding's root view stays detached.
    return ViewDataBinding.<ActivityPasswordManagerBinding>inflateInternal(inflater, R.layout.activity_password_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the view is created detached and gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityPasswordManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPasswordManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(Object, View, int) because of the argument order,
    // not back to this method. The cast holds only if view was inflated from
    // activity_password_manager.
    return (ActivityPasswordManagerBinding) bind(component, view, R.layout.activity_password_manager);
  }
}
