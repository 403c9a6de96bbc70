/*
 * Gives typed, final references to seven views of the activity_ai_robot_create_video layout,
 * together with static factories that create them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The overloads without a component argument
 * pass DataBindingUtil's default component. The bind overloads instead wrap a view tree already
 * inflated from the same layout. The constructor only stores what it is handed, so the subclass
 * that calls it decides which view lands in which field.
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
 * 设置视频（AiRobotCreateVideoActivity）。s = skip, b = back, i = creation step, j = diamond cost, q = AI video, r = material library, u = title.
 */
// genbind (h15)
public abstract class ActivityAiRobotCreateVideoBinding extends ViewDataBinding {
  /**
   * View id ivBack.
   */
  @NonNull
  public final android.widget.ImageView b;

  /**
   * View id tvStep.
   */
  @NonNull
  public final android.widget.TextView i;

  /**
   * View id tvDiamond.
   */
  @NonNull
  public final android.widget.TextView j;

  /**
   * View id llAiVideo.
   */
  @NonNull
  public final android.widget.LinearLayout q;

  /**
   * View id llMaterial.
   */
  @NonNull
  public final android.widget.LinearLayout r;

  /**
   * View id tvSkip.
   */
  @NonNull
  public final android.widget.TextView s;

  /**
   * View id tvTitle.
   */
  @NonNull
  public final android.widget.TextView u;

  /**
   * Views must arrive in the order b, i, j, q, r, s, u. Four of them are TextViews, so swapping
   * two of those still compiles and only shows up as wrong text or clicks at run time.
   */
  protected ActivityAiRobotCreateVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView b, android.widget.TextView i, android.widget.TextView j, android.widget.LinearLayout q, android.widget.LinearLayout r, android.widget.TextView s, android.widget.TextView u) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.i = i;
    this.j = j;
    this.q = q;
    this.r = r;
    this.s = s;
    this.u = u;
  }

  @NonNull
  public static ActivityAiRobotCreateVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiRobotCreateVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, yet the binding returned still
    // belongs to the layout's own top view, not to root.
    return ViewDataBinding.<ActivityAiRobotCreateVideoBinding>inflateInternal(inflater, R.layout.activity_ai_robot_create_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiRobotCreateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiRobotCreateVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the tree detached and without parent layout params; the
    // caller places the root view itself, for example with setContentView.
    return ViewDataBinding.<ActivityAiRobotCreateVideoBinding>inflateInternal(inflater, R.layout.activity_ai_robot_create_video, null, false, component);
  }

  public static ActivityAiRobotCreateVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiRobotCreateVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class is built for the view, so the cast holds only when
    // the view came from this layout.
    return (ActivityAiRobotCreateVideoBinding) bind(component, view, R.layout.activity_ai_robot_create_video);
  }
}
