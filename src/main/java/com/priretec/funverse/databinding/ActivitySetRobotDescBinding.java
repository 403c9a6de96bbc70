/*
 * Abstract binding for layout activity_set_robot_desc that exposes its thirteen id'd views as
 * final fields. The subclass constructor sets them once, from the views mapBindings found. The
 * static inflate overloads create the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
 * 角色信息（SetRobotDescActivity）。
 */
// genbind (h15)
public abstract class ActivitySetRobotDescBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etIntro;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etPrologue;

  @NonNull
  public final android.widget.ImageView ivAgree;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llAgree;

  @NonNull
  public final android.widget.TextView tvAgree;

  @NonNull
  public final android.widget.TextView tvCreate;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvFemale;

  @NonNull
  public final android.widget.TextView tvMale;

  @NonNull
  public final android.widget.TextView tvPageTitle;

  /**
   * Parameters come in alphabetical field order, not layout order, so the subclass must pass each
   * view from its matching bindings slot; for example etIntro comes from slot 7 and etName from
   * slot 4. _localFieldCount is the number of observable fields the binding watches.
   */
  protected ActivitySetRobotDescBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etIntro, android.widget.EditText etName, android.widget.EditText etPrologue, android.widget.ImageView ivAgree, android.widget.ImageView ivAvatar, android.widget.ImageView ivBack, android.widget.LinearLayout llAgree, android.widget.TextView tvAgree, android.widget.TextView tvCreate, android.widget.TextView tvDesc, android.widget.TextView tvFemale, android.widget.TextView tvMale, android.widget.TextView tvPageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIntro = etIntro;
    this.etName = etName;
    this.etPrologue = etPrologue;
    this.ivAgree = ivAgree;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llAgree = llAgree;
    this.tvAgree = tvAgree;
    this.tvCreate = tvCreate;
    this.tvDesc = tvDesc;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvPageTitle = tvPageTitle;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated tree is added to root; with false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySetRobotDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetRobotDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the data binding mapper which concrete class to create; the type
    // argument only fixes the static return type.
    return ViewDataBinding.<ActivitySetRobotDescBinding>inflateInternal(inflater, R.layout.activity_set_robot_desc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetRobotDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself,
   * for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivitySetRobotDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetRobotDescBinding>inflateInternal(inflater, R.layout.activity_set_robot_desc, null, false, component);
  }

  public static ActivitySetRobotDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of an activity_set_robot_desc layout; the layout id lets the
   * mapper pick the concrete class.
   */
  public static ActivitySetRobotDescBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetRobotDescBinding) bind(component, view, R.layout.activity_set_robot_desc);
  }
}
