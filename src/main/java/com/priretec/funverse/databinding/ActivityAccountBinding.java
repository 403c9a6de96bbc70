/*
 * Holds typed references to six views of the account and security layout: the back button, the
 * phone row and its text, and the password, emergency-contact and delete-account rows. It also
 * offers the static inflate and bind entry points for R.layout.activity_account. The inflate
 * overloads funnel into inflateInternal, using the default DataBindingComponent unless one is
 * passed. Both bind overloads funnel into ViewDataBinding's bind with the same layout id and cast
 * the result to this type.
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
 * 账号与安全页（AccountActivity）。
 */
public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llPhone;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.LinearLayout llPassword;

  @NonNull
  public final android.widget.LinearLayout llEmergencyContact;

  @NonNull
  public final android.widget.LinearLayout llDeleteAccount;

  /**
   * This constructor is public, so it can be called from anywhere. The six view arguments must
   * come in the same order as the fields they fill.
   */
  public ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout llPhone,
      android.widget.TextView tvPhone,
      android.widget.LinearLayout llPassword,
      android.widget.LinearLayout llEmergencyContact,
      android.widget.LinearLayout llDeleteAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llPhone = llPhone;
    this.tvPhone = tvPhone;
    this.llPassword = llPassword;
    this.llEmergencyContact = llEmergencyContact;
    this.llDeleteAccount = llDeleteAccount;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot true, the new
    // tree is added to root.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root view
    // itself.
    return inflate(inflater, null, false);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountBinding) bind(component, view, R.layout.activity_account);
  }
}
