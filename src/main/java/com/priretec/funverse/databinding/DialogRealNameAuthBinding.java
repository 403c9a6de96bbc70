/*
 * Holds two EditTexts and a TextView (ids etName, etIdCard and btnSubmit) from
 * dialog_real_name_auth, plus static factories. The overloads without a component fill in the
 * default component and pass the layout id to ViewDataBinding. ViewDataBinding then creates the
 * concrete subclass that supplies the views.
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
 * 实名认证弹窗（RealNameAuthDialog）。
 */
public abstract class DialogRealNameAuthBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etIdCard;

  @NonNull
  public final android.widget.TextView btnSubmit;

  /**
   * Public, so code outside the package can subclass it; the views are stored unchanged in the
   * final fields.
   */
  public DialogRealNameAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etName,
      android.widget.EditText etIdCard,
      android.widget.TextView btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.etIdCard = etIdCard;
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; either way a non-null root supplies layout
    // params for the top view.
    return ViewDataBinding.<DialogRealNameAuthBinding>inflateInternal(inflater, R.layout.dialog_real_name_auth, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the top view's layout params from the file are dropped.
    return inflate(inflater, null, false);
  }

  public static DialogRealNameAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRealNameAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of dialog_real_name_auth.
    return (DialogRealNameAuthBinding) bind(component, view, R.layout.dialog_real_name_auth);
  }
}
