/*
 * Holds the four id views of dialog_common_permission, an ImageView and three TextViews, in final
 * @NonNull fields. It also provides static factories to inflate or bind that layout. Inflation
 * overloads end in ViewDataBinding.inflateInternal with R.layout.dialog_common_permission, and
 * bind overloads end in ViewDataBinding.bind with the same id. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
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
 * Views of dialog_common_permission.xml that have an id, one field each.
 */
public abstract class DialogCommonPermissionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivTop;

  @NonNull
  public final android.widget.TextView tvBtnRight;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Arguments arrive in field-name order (ivTop, tvBtnRight, tvContent, tvTitle), so an
   * implementation must pass each view by name rather than by layout position.
   */
  protected DialogCommonPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivTop, android.widget.TextView tvBtnRight, android.widget.TextView tvContent, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTop = ivTop;
    this.tvBtnRight = tvBtnRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonPermissionBinding>inflateInternal(inflater, R.layout.dialog_common_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the returned root carries no parent layout params until the caller adds
    // it to a container.
    return ViewDataBinding.<DialogCommonPermissionBinding>inflateInternal(inflater, R.layout.dialog_common_permission, null, false, component);
  }

  public static DialogCommonPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCommonPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding that ViewDataBinding.bind returns for this layout id.
    return (DialogCommonPermissionBinding) bind(component, view, R.layout.dialog_common_permission);
  }
}
