/*
 * Holds typed references to the views of activity_robot_comment (back button, user avatar image,
 * comment list, comment count and title) plus one data variable, avatar. The variable lives in the
 * protected field mAvatar. Its setter is abstract, so the concrete subclass both stores the value
 * and schedules a rebind, while the getter here just reads the field. Instances come from inflate
 * on a new tree or from bind on an existing one, all through the data binding runtime with this
 * layout.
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
 * 机器人评论列表页（RobotCommentActivity）。avatar is the robot avatar URL.
 */
// genbind (h15)
public abstract class ActivityRobotCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivUserAvatar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvComments;

  @NonNull
  public final android.widget.TextView tvCommentCount;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Null until setAvatar runs, so getAvatar returns null on a fresh binding.
   */
  @Nullable
  protected String mAvatar;

  /**
   * View arguments come in field order, and the subclass must cast the right mapped slot into each
   * one.
   */
  protected ActivityRobotCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.ImageView ivUserAvatar, androidx.recyclerview.widget.RecyclerView rvComments, android.widget.TextView tvCommentCount, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivUserAvatar = ivUserAvatar;
    this.rvComments = rvComments;
    this.tvCommentCount = tvCommentCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store into mAvatar, because getAvatar reads only that field.
   */
  public abstract void setAvatar(@Nullable String avatar);

  @Nullable
  public String getAvatar() {
    return mAvatar;
  }

  @NonNull
  public static ActivityRobotCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRobotCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRobotCommentBinding>inflateInternal(inflater, R.layout.activity_robot_comment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @NonNull
  public static ActivityRobotCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRobotCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRobotCommentBinding>inflateInternal(inflater, R.layout.activity_robot_comment, null, false, component);
  }

  public static ActivityRobotCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the runtime's result, which is the binding registered for activity_robot_comment.
   */
  public static ActivityRobotCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRobotCommentBinding) bind(component, view, R.layout.activity_robot_comment);
  }
}
