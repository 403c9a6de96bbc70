/*
 * Holds the one id'd view of the robot comment layout, a RecyclerView, with static factories that
 * inflate fragment_robot_comment or wrap an existing root view. Overloads without a component
 * argument fill in DataBindingUtil's default component, and the inflater-only path inflates
 * without a parent.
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
 * 机器人详情页“评论”标签（RobotCommentFragment）。
 */
// genbind (h15)
public abstract class FragmentRobotCommentBinding extends ViewDataBinding {
  /**
   * Nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The subclass passes in the view it found in its slot 1.
   */
  protected FragmentRobotCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentRobotCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRobotCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both parent-aware overloads end here.
    return ViewDataBinding.<FragmentRobotCommentBinding>inflateInternal(inflater, R.layout.fragment_robot_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRobotCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRobotCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and must be added by the
    // caller.
    return ViewDataBinding.<FragmentRobotCommentBinding>inflateInternal(inflater, R.layout.fragment_robot_comment, null, false, component);
  }

  public static FragmentRobotCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRobotCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_robot_comment.
    return (FragmentRobotCommentBinding) bind(component, view, R.layout.fragment_robot_comment);
  }
}
