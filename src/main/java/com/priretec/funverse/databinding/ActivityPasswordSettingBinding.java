/*
 * Exposes the thirteen id'd views of activity_password_setting as final fields. They are one
 * ImageView, four TextViews, four LinearLayouts and four EditTexts. Its static factories inflate
 * that layout or attach to an existing view of it, and each path ends in a ViewDataBinding helper
 * keyed by R.layout.activity_password_setting. The constructor receives the views in the same
 * order the implementation numbers them in its id table, so changing the order in one place means
 * changing it in the other as well.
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
 * 设置密码页（PasswordSettingActivity）。
 */
public abstract class ActivityPasswordSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView i;

  @NonNull
  public final android.widget.TextView r;

  @NonNull
  public final android.widget.TextView o;

  @NonNull
  public final android.widget.LinearLayout a;

  @NonNull
  public final android.widget.EditText f;

  @NonNull
  public final android.widget.LinearLayout b;

  @NonNull
  public final android.widget.EditText e;

  @NonNull
  public final android.widget.TextView q;

  @NonNull
  public final android.widget.LinearLayout c;

  @NonNull
  public final android.widget.EditText h;

  @NonNull
  public final android.widget.LinearLayout d;

  @NonNull
  public final android.widget.EditText g;

  @NonNull
  public final android.widget.TextView p;

  /**
   * Parameters are filled by position: the subclass passes bindings[1] through bindings[13] in
   * this order. So slot 1 becomes the ImageView in i, slots 2 and 3 become the TextViews r and o,
   * and slot 13 becomes p.
   */
  public ActivityPasswordSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView i,
      android.widget.TextView r,
      android.widget.TextView o,
      android.widget.LinearLayout a,
      android.widget.EditText f,
      android.widget.LinearLayout b,
      android.widget.EditText e,
      android.widget.TextView q,
      android.widget.LinearLayout c,
      android.widget.EditText h,
      android.widget.LinearLayout d,
      android.widget.EditText g,
      android.widget.TextView p) {
    super(_bindingComponent, _root, _localFieldCount);
    this.i = i;
    this.r = r;
    this.o = o;
    this.a = a;
    this.f = f;
    this.b = b;
    this.e = e;
    this.q = q;
    this.c = c;
    this.h = h;
    this.d = d;
    this.g = g;
    this.p = p;
  }

  @NonNull
  public static ActivityPasswordSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the component registered as the default through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPasswordSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. Otherwise root only provides
    // layout parameters and the view stays detached.
    return ViewDataBinding.<ActivityPasswordSettingBinding>inflateInternal(inflater, R.layout.activity_password_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false yields a detached view with no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityPasswordSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPasswordSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls ViewDataBinding's static bind(Object, View, int), chosen by argument order, so it
    // does not recurse. The cast holds only for a view inflated from activity_password_setting.
    return (ActivityPasswordSettingBinding) bind(component, view, R.layout.activity_password_setting);
  }
}
