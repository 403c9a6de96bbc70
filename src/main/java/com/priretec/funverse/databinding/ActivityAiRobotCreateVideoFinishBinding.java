/*
 * Holds final references to four views of activity_ai_robot_create_video_finish, three under the
 * fields b, e and g and one as tvTitle, plus static helpers that create the binding. Every inflate
 * overload ends in inflateInternal with this layout id, the shorter ones filling in
 * DataBindingUtil's default component. The bind overloads wrap a view inflated earlier. The
 * constructor only stores what it receives, so the subclass decides which view feeds which field.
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
 * 完成创建（AiRobotCreateVideoFinishActivity）。b = close, e = creation step, g = view the robot.
 */
// genbind (h15)
public abstract class ActivityAiRobotCreateVideoFinishBinding extends ViewDataBinding {
  /**
   * View id ivClose.
   */
  @NonNull
  public final android.widget.ImageView b;

  /**
   * View id tvStep.
   */
  @NonNull
  public final android.widget.TextView e;

  /**
   * View id tvViewRobot.
   */
  @NonNull
  public final android.widget.TextView g;

  /**
   * Filled from the view with id tvTitle, which is slot 2 in the subclass table.
   */
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Argument order is b, e, g, tvTitle. Three are TextViews, so a swapped pair compiles and fails
   * only on screen.
   */
  protected ActivityAiRobotCreateVideoFinishBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView b, android.widget.TextView e, android.widget.TextView g, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.e = e;
    this.g = g;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAiRobotCreateVideoFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiRobotCreateVideoFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiRobotCreateVideoFinishBinding>inflateInternal(inflater, R.layout.activity_ai_robot_create_video_finish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiRobotCreateVideoFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiRobotCreateVideoFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Used when the caller attaches the root itself, for example through setContentView.
    return ViewDataBinding.<ActivityAiRobotCreateVideoFinishBinding>inflateInternal(inflater, R.layout.activity_ai_robot_create_video_finish, null, false, component);
  }

  public static ActivityAiRobotCreateVideoFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiRobotCreateVideoFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, whose id selects the
    // binding class.
    return (ActivityAiRobotCreateVideoFinishBinding) bind(component, view, R.layout.activity_ai_robot_create_video_finish);
  }
}
