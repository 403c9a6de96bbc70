/*
 * Gives an activity typed access to the ten views of the activity_edit_robot layout and creates
 * those bindings through static factories. The inflate overloads build a new view tree from
 * R.layout.activity_edit_robot via ViewDataBinding.inflateInternal, while the bind overloads
 * attach to a tree that already exists. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() in its place. A concrete subclass supplies each view to
 * the protected constructor, which stores it in a final field, so every reference is fixed for the
 * binding's lifetime.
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
 * 编辑角色（EditRobotActivity）。
 */
// genbind (h15)
public abstract class ActivityEditRobotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etIntro;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etPrologue;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDimension;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchOpen;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvPageTitle;

  @NonNull
  public final android.widget.TextView tvSave;

  /**
   * Parameters follow the alphabetical order of the fields, not the layout order. Three EditTexts
   * and three TextViews share their types, so two same-typed arguments in swapped positions still
   * compile and leave a field pointing at the wrong view. _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observable listeners from it.
   */
  protected ActivityEditRobotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etIntro, android.widget.EditText etName, android.widget.EditText etPrologue, android.widget.ImageView ivAvatar, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView rvDimension, androidx.appcompat.widget.SwitchCompat switchOpen, android.widget.TextView tvDesc, android.widget.TextView tvPageTitle, android.widget.TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIntro = etIntro;
    this.etName = etName;
    this.etPrologue = etPrologue;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.rvDimension = rvDimension;
    this.switchOpen = switchOpen;
    this.tvDesc = tvDesc;
    this.tvPageTitle = tvPageTitle;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityEditRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller attaches the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditRobotBinding>inflateInternal(inflater, R.layout.activity_edit_robot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditRobotBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view gets no layout parameters from a container until it is
    // added somewhere.
    return ViewDataBinding.<ActivityEditRobotBinding>inflateInternal(inflater, R.layout.activity_edit_robot, null, false, component);
  }

  public static ActivityEditRobotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditRobotBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_edit_robot for the cast to this
    // type to hold.
    return (ActivityEditRobotBinding) bind(component, view, R.layout.activity_edit_robot);
  }
}
