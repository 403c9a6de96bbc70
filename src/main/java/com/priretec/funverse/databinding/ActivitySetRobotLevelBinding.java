/*
 * Abstract binding for layout activity_set_robot_level that holds its five id'd views as final
 * fields: two ImageViews, a RecyclerView and two TextViews. The generated subclass fills them
 * through the protected constructor after mapping the inflated tree. The static inflate overloads
 * create the layout, and bind wraps an existing root. Those without a component argument use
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
 * 设置性格（SetRobotLevelActivity）。
 */
// genbind (h15)
public abstract class ActivitySetRobotLevelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDimension;

  @NonNull
  public final android.widget.TextView tvNext;

  @NonNull
  public final android.widget.TextView tvPageTitle;

  /**
   * Arguments are in alphabetical field order; the subclass passes slot 3 as ivAvatar, 1 as
   * ivBack, 4 as rvDimension, 5 as tvNext and 2 as tvPageTitle.
   */
  protected ActivitySetRobotLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivAvatar, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView rvDimension, android.widget.TextView tvNext, android.widget.TextView tvPageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.rvDimension = rvDimension;
    this.tvNext = tvNext;
    this.tvPageTitle = tvPageTitle;
  }

  /**
   * Routes through the four-argument overload with the default component; the view is added to
   * root only when attachToRoot is true and root is not null.
   */
  @NonNull
  public static ActivitySetRobotLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetRobotLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetRobotLevelBinding>inflateInternal(inflater, R.layout.activity_set_robot_level, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetRobotLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetRobotLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetRobotLevelBinding>inflateInternal(inflater, R.layout.activity_set_robot_level, null, false, component);
  }

  public static ActivitySetRobotLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects a view that was inflated from activity_set_robot_level.
   */
  public static ActivitySetRobotLevelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetRobotLevelBinding) bind(component, view, R.layout.activity_set_robot_level);
  }
}
