/*
 * Holds typed references to the four id'd views of activity_robot_image: a back ImageView, a
 * RecyclerView, and two TextViews, tvCreate and tvPageTitle. No data variables are declared, so
 * callers drive the views directly. The static inflate and bind overloads all hand the work to the
 * data binding runtime with this layout, either creating a new view tree or wrapping one that
 * already exists.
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
 * 主体图库（RobotImageActivity）。
 */
// genbind (h15)
public abstract class ActivityRobotImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImages;

  @NonNull
  public final android.widget.TextView tvCreate;

  @NonNull
  public final android.widget.TextView tvPageTitle;

  /**
   * Arguments come in field order, and the subclass is responsible for matching each one to its
   * mapped slot.
   */
  protected ActivityRobotImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView rvImages, android.widget.TextView tvCreate, android.widget.TextView tvPageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvImages = rvImages;
    this.tvCreate = tvCreate;
    this.tvPageTitle = tvPageTitle;
  }

  @NonNull
  public static ActivityRobotImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the new tree is added to root; the binding still
   * refers to the layout's own root view.
   */
  @NonNull
  public static ActivityRobotImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRobotImageBinding>inflateInternal(inflater, R.layout.activity_robot_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRobotImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRobotImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRobotImageBinding>inflateInternal(inflater, R.layout.activity_robot_image, null, false, component);
  }

  public static ActivityRobotImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Meant for a view inflated from activity_robot_image; component may be null.
   */
  public static ActivityRobotImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRobotImageBinding) bind(component, view, R.layout.activity_robot_image);
  }
}
