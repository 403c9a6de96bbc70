/*
 * Holds typed references to the eleven id-carrying views of activity_create_robot, including two
 * EditTexts, a LinearLayout llAgree and a RecyclerView, and offers static factories to inflate or
 * bind that layout. Inflate overloads fill in DataBindingUtil's default component when none is
 * passed, then call inflateInternal with R.layout.activity_create_robot. Bind overloads pass the
 * same layout id to the base class bind and cast the result. Each field is final and set once by
 * the constructor.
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
 * 创建分身（CreateRobotActivity）。
 */
// genbind (h15)
public abstract class ActivityCreateRobotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etIntro;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.ImageView ivAgree;

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * Typed as LinearLayout, so the view with id llAgree must be one, or the cast in the Impl
   * constructor fails.
   */
  @NonNull
  public final android.widget.LinearLayout llAgree;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImages;

  @NonNull
  public final android.widget.TextView tvAgree;

  @NonNull
  public final android.widget.TextView tvCreate;

  @NonNull
  public final android.widget.TextView tvFemale;

  @NonNull
  public final android.widget.TextView tvMale;

  @NonNull
  public final android.widget.TextView tvPageTitle;

  /**
   * Parameters are in alphabetical order rather than slot order; the Impl subclass maps them, for
   * example etIntro from slot 7 and etName from slot 4. Reordering them here requires matching
   * changes there.
   */
  protected ActivityCreateRobotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etIntro, android.widget.EditText etName, android.widget.ImageView ivAgree, android.widget.ImageView ivBack, android.widget.LinearLayout llAgree, androidx.recyclerview.widget.RecyclerView rvImages, android.widget.TextView tvAgree, android.widget.TextView tvCreate, android.widget.TextView tvFemale, android.widget.TextView tvMale, android.widget.TextView tvPageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIntro = etIntro;
    this.etName = etName;
    this.ivAgree = ivAgree;
    this.ivBack = ivBack;
    this.llAgree = llAgree;
    this.rvImages = rvImages;
    this.tvAgree = tvAgree;
    this.tvCreate = tvCreate;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvPageTitle = tvPageTitle;
  }

  /**
   * attachToRoot true inserts the tree into root; false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityCreateRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateRobotBinding>inflateInternal(inflater, R.layout.activity_create_robot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned tree is unattached.
   */
  @NonNull
  public static ActivityCreateRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateRobotBinding>inflateInternal(inflater, R.layout.activity_create_robot, null, false, component);
  }

  public static ActivityCreateRobotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the base bind returns this type for activity_create_robot.
   */
  public static ActivityCreateRobotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateRobotBinding) bind(component, view, R.layout.activity_create_robot);
  }
}
