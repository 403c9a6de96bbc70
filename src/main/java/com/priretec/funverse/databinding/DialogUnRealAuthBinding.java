/*
 * Gives typed access to the confirm button of the dialog_un_real_auth layout. It creates the
 * binding either by inflating that layout or by wrapping a root view already inflated from it.
 * Every overload ends in inflateInternal or ViewDataBinding.bind, and uses the default
 * DataBindingComponent when none is passed.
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
 * 未成年提示弹窗（UnRealAuthDialog）。
 */
public abstract class DialogUnRealAuthBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnConfirm;

  /**
   * btnConfirm is the only view exposed. The layout's other views are reached through getRoot().
   */
  public DialogUnRealAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static DialogUnRealAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUnRealAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_un_real_auth. When attachToRoot is true, the result is also added
    // to root.
    return ViewDataBinding.<DialogUnRealAuthBinding>inflateInternal(inflater, R.layout.dialog_un_real_auth, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnRealAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved and the views detached, so the
    // caller must place them, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  public static DialogUnRealAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUnRealAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a dialog_un_real_auth layout.
    return (DialogUnRealAuthBinding) bind(component, view, R.layout.dialog_un_real_auth);
  }
}
