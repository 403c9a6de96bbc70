/*
 * Abstract data-binding type for layout_story_robot_bar that exposes four views, which
 * LayoutStoryRobotBarBindingImpl supplies from its slot array. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id. The overloads without a component fill in
 * DataBindingUtil's default component. bind does the same for a view that is already inflated,
 * resolving the binding through the library's mapper.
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
 * 故事播放页的角色栏。c = avatar, d = mode button, f = gesture button, h = name.
 */
// genbind (h15)
public abstract class LayoutStoryRobotBarBinding extends ViewDataBinding {
  /**
   * View id ivAvatar.
   */
  @NonNull
  public final android.widget.ImageView c;

  /**
   * View id tvMode.
   */
  @NonNull
  public final android.widget.TextView d;

  /**
   * View id tvGesture.
   */
  @NonNull
  public final android.widget.TextView f;

  /**
   * View id tvName.
   */
  @NonNull
  public final android.widget.TextView h;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already located, so this constructor only stores them.
   */
  protected LayoutStoryRobotBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView c, android.widget.TextView d, android.widget.TextView f, android.widget.TextView h) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
    this.d = d;
    this.f = f;
    this.h = h;
  }

  @NonNull
  public static LayoutStoryRobotBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStoryRobotBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStoryRobotBarBinding>inflateInternal(inflater, R.layout.layout_story_robot_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStoryRobotBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStoryRobotBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attach false gives a detached view whose layout params are not derived from
    // any parent.
    return ViewDataBinding.<LayoutStoryRobotBarBinding>inflateInternal(inflater, R.layout.layout_story_robot_bar, null, false, component);
  }

  public static LayoutStoryRobotBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutStoryRobotBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is untyped; it returns the binding made for
    // layout_story_robot_bar.
    return (LayoutStoryRobotBarBinding) bind(component, view, R.layout.layout_story_robot_bar);
  }
}
