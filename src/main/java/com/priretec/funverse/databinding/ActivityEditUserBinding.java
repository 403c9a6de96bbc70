/*
 * Gives typed access to the seven views of activity_edit_user and produces such bindings through
 * static factories. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_edit_user, and forms without a component use
 * DataBindingUtil.getDefaultComponent(). The one-argument inflate passes through the
 * three-argument form with a null parent and attachToRoot false. A subclass passes the views to
 * the protected constructor, which keeps them in final fields.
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
 * 编辑资料（EditUserActivity）。
 */
public abstract class ActivityEditUserBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.LinearLayout llAge;

  @NonNull
  public final android.widget.TextView tvAge;

  @NonNull
  public final android.widget.LinearLayout llTag;

  @NonNull
  public final android.widget.TextView btnSave;

  /**
   * Parameters run in the same order as the slots 1 to 7 that the implementation casts. ImageView,
   * LinearLayout and TextView each occur twice, so swapping two same-typed arguments compiles but
   * binds a field to the wrong view.
   */
  protected ActivityEditUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivAvatar,
      android.widget.EditText etName,
      android.widget.LinearLayout llAge,
      android.widget.TextView tvAge,
      android.widget.LinearLayout llTag,
      android.widget.TextView btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.etName = etName;
    this.llAge = llAge;
    this.tvAge = tvAge;
    this.llTag = llTag;
    this.btnSave = btnSave;
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ActivityEditUserBinding>inflateInternal(inflater, R.layout.activity_edit_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view stays detached and without container layout
    // parameters until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static ActivityEditUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds as this type only when the view is the root of a tree inflated from
    // activity_edit_user.
    return (ActivityEditUserBinding) bind(component, view, R.layout.activity_edit_user);
  }
}
