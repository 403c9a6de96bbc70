/*
 * Holds the five id views of dialog_common, an ImageView and four TextViews, in final fields and
 * offers static inflate and bind factories for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is filled in when no component is given.
 * DialogCommonBindingImpl supplies the views through the protected constructor.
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
 * Views of dialog_common.xml that have an id, one field each.
 */
public abstract class DialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivTop;

  @NonNull
  public final android.widget.TextView tvBtnLeft;

  @NonNull
  public final android.widget.TextView tvBtnRight;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters are in field-name order, not layout order, so a subclass must match each view by
   * name; tvTitle is the last argument even though it sits in slot 2.
   */
  protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivTop, android.widget.TextView tvBtnLeft, android.widget.TextView tvBtnRight, android.widget.TextView tvContent, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTop = ivTop;
    this.tvBtnLeft = tvBtnLeft;
    this.tvBtnRight = tvBtnRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload below, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, null, false, component);
  }

  public static DialogCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for this view and dialog_common to this type.
    return (DialogCommonBinding) bind(component, view, R.layout.dialog_common);
  }
}
