/*
 * Declares typed handles to the five views with ids in the gender selection layout, together with
 * the inflate and bind entry points for R.layout.activity_select_sex. The shortest inflate
 * forwards to the parent-taking overload with no parent and attachToRoot false, and that overload
 * supplies the default component. Unlike the protected constructors in the other binding classes
 * here, this constructor is public.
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
 * 选择性别页（SelectSexActivity）。
 */
public abstract class ActivitySelectSexBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvMale;

  @NonNull
  public final android.widget.TextView tvFemale;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * Arguments follow declaration order: ivBack, tvTitle, tvMale, tvFemale, tvConfirm. The concrete
   * class reads its slots in this same order.
   */
  public ActivitySelectSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.TextView tvTitle,
      android.widget.TextView tvMale,
      android.widget.TextView tvFemale,
      android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvMale = tvMale;
    this.tvFemale = tvFemale;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component. With attachToRoot true the tree joins root; otherwise root
    // only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this base-class call for the layout id.
    return ViewDataBinding.<ActivitySelectSexBinding>inflateInternal(inflater, R.layout.activity_select_sex, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the tree comes back detached; the default
    // component is added one overload further on.
    return inflate(inflater, null, false);
  }

  public static ActivitySelectSexBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectSexBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to the base bind; the cast assumes the view came from
    // activity_select_sex.
    return (ActivitySelectSexBinding) bind(component, view, R.layout.activity_select_sex);
  }
}
