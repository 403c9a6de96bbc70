/*
 * Holds the two id'd views of the robot stories layout, a RecyclerView and the tvEmpty TextView.
 * Static factories inflate fragment_robot_stories or wrap a root inflated elsewhere. Overloads
 * without a component use DataBindingUtil's default, and the inflater-only overload inflates with
 * no parent, so the root comes back detached.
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
 * 机器人详情页“故事”标签（RobotStoriesFragment）。
 */
// genbind (h15)
public abstract class FragmentRobotStoriesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvEmpty;

  /**
   * Parameters come in alphabetical field order, recyclerView then tvEmpty, and any subclass must
   * pass its views in this order.
   */
  protected FragmentRobotStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static FragmentRobotStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRobotStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both parent-aware overloads end here with the fragment_robot_stories id.
    return ViewDataBinding.<FragmentRobotStoriesBinding>inflateInternal(inflater, R.layout.fragment_robot_stories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRobotStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRobotStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated without parent layout params and is
    // not attached.
    return ViewDataBinding.<FragmentRobotStoriesBinding>inflateInternal(inflater, R.layout.fragment_robot_stories, null, false, component);
  }

  public static FragmentRobotStoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRobotStoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_robot_stories.
    return (FragmentRobotStoriesBinding) bind(component, view, R.layout.fragment_robot_stories);
  }
}
