/*
 * Exposes the twelve id-bearing views of the login layout as public final fields, with static
 * inflate and bind helpers. The views are title and tip text, the account field, a password row
 * and a code row each with its input, and text views for sending a code, switching mode,
 * recovering a password, logging in and registering. Every inflate overload reaches
 * inflateInternal with R.layout.activity_login, and both bind overloads wrap an existing view of
 * that layout. The subclass finds the views and passes them to the constructor in this field
 * order.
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
 * 登录页（LoginActivity）：账号、密码或验证码、登录、注册。
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.EditText etAccount;

  @NonNull
  public final android.widget.LinearLayout llPassword;

  @NonNull
  public final android.widget.EditText etPassword;

  @NonNull
  public final android.widget.LinearLayout llCode;

  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.TextView tvSendCode;

  @NonNull
  public final android.widget.TextView tvSwitchMode;

  @NonNull
  public final android.widget.TextView tvForget;

  @NonNull
  public final android.widget.TextView loginText;

  @NonNull
  public final android.widget.TextView tvRegister;

  /**
   * Unlike the sibling bindings, this constructor is public. It only stores the given views, and
   * each parameter is assigned to the field of the same name, so the argument order decides which
   * view lands in which field.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTitle,
      android.widget.TextView tvTip,
      android.widget.EditText etAccount,
      android.widget.LinearLayout llPassword,
      android.widget.EditText etPassword,
      android.widget.LinearLayout llCode,
      android.widget.EditText etCode,
      android.widget.TextView tvSendCode,
      android.widget.TextView tvSwitchMode,
      android.widget.TextView tvForget,
      android.widget.TextView loginText,
      android.widget.TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvTip = tvTip;
    this.etAccount = etAccount;
    this.llPassword = llPassword;
    this.etPassword = etPassword;
    this.llCode = llCode;
    this.etCode = etCode;
    this.tvSendCode = tvSendCode;
    this.tvSwitchMode = tvSwitchMode;
    this.tvForget = tvForget;
    this.loginText = loginText;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater takes layout params from root
    // without adding the view to it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root view, for example through
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
  }
}
