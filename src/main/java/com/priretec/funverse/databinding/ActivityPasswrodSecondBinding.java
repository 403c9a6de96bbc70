/*
 * Exposes the four id'd views of activity_passwrod_second as final fields: an ImageView, a
 * LinearLayout and two TextViews. Its static factories inflate that layout or bind to an already
 * inflated view of it, all routed through ViewDataBinding helpers keyed by
 * R.layout.activity_passwrod_second.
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
 * 二级密码页（PasswordSecondaryActivity）。
 */
public abstract class ActivityPasswrodSecondBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.LinearLayout layoutSecondPassword;

  @NonNull
  public final android.widget.TextView tvScreenOffEnable;

  @NonNull
  public final android.widget.TextView tvScreenOffDisable;

  /**
   * The views are stored by position, matching the subclass's slots 1 to 4 in the same order:
   * btnBack, layoutSecondPassword, tvScreenOffEnable, tvScreenOffDisable.
   */
  public ActivityPasswrodSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnBack,
      android.widget.LinearLayout layoutSecondPassword,
      android.widget.TextView tvScreenOffEnable,
      android.widget.TextView tvScreenOffDisable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layoutSecondPassword = layoutSecondPassword;
    this.tvScreenOffEnable = tvScreenOffEnable;
    this.tvScreenOffDisable = tvScreenOffDisable;
  }

  @NonNull
  public static ActivityPasswrodSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component kept by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPasswrodSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view
    // stays detached.
    return ViewDataBinding.<ActivityPasswrodSecondBinding>inflateInternal(inflater, R.layout.activity_passwrod_second, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswrodSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityPasswrodSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPasswrodSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind(Object, View, int), picked by argument order, so there
    // is no recursion. The cast fails for a view not inflated from activity_passwrod_second.
    return (ActivityPasswrodSecondBinding) bind(component, view, R.layout.activity_passwrod_second);
  }
}
