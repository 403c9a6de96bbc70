/*
 * Holds typed references to the six id'd views of activity_robot_desc: the EditText etDesc, two
 * ImageViews (ivAvatar and ivBack) and three TextViews (tvCount, tvPageTitle and tvSave). It has
 * no data variables, so callers set up the views directly through these fields. Instances are
 * created by inflating a new tree or by binding an existing one, and each path goes through the
 * data binding runtime with this layout resource.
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
 * 背景故事（RobotDescActivity）。
 */
// genbind (h15)
public abstract class ActivityRobotDescBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etDesc;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvPageTitle;

  @NonNull
  public final android.widget.TextView tvSave;

  /**
   * The two ImageView arguments and the three TextView arguments share types, so a swapped
   * argument still compiles but binds the wrong view.
   */
  protected ActivityRobotDescBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etDesc, android.widget.ImageView ivAvatar, android.widget.ImageView ivBack, android.widget.TextView tvCount, android.widget.TextView tvPageTitle, android.widget.TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDesc = etDesc;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.tvCount = tvCount;
    this.tvPageTitle = tvPageTitle;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityRobotDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the unparented variant below, and both pass
   * R.layout.activity_robot_desc.
   */
  @NonNull
  public static ActivityRobotDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRobotDescBinding>inflateInternal(inflater, R.layout.activity_robot_desc, root, attachToRoot, component);
  }

  /**
   * Uses the default component and no parent.
   */
  @NonNull
  public static ActivityRobotDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRobotDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRobotDescBinding>inflateInternal(inflater, R.layout.activity_robot_desc, null, false, component);
  }

  public static ActivityRobotDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works on a view already inflated from this layout; component may be null.
   */
  public static ActivityRobotDescBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRobotDescBinding) bind(component, view, R.layout.activity_robot_desc);
  }
}
