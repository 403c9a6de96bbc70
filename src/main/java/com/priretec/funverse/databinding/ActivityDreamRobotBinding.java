/*
 * Holds five views of the activity_dream_robot layout, four LinearLayouts and one ImageView, in
 * non-null final fields. Factories either inflate that layout or bind an existing root. Every
 * factory ends in the data binding library with the layout id, using the default component when
 * none is passed, and the library constructs the binding through the protected constructor.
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
 * 造梦计划（DreamRobotActivity）。a = image library, b = create robot, c = robot video, d = voice, e = back.
 */
// genbind (h15)
public abstract class ActivityDreamRobotBinding extends ViewDataBinding {
  /**
   * View id llImageLibrary.
   */
  @NonNull
  public final android.widget.LinearLayout a;

  /**
   * View id llCreateRobot.
   */
  @NonNull
  public final android.widget.LinearLayout b;

  /**
   * View id llCreateVideo.
   */
  @NonNull
  public final android.widget.LinearLayout c;

  /**
   * View id llCreateVoice.
   */
  @NonNull
  public final android.widget.LinearLayout d;

  /**
   * View id ivBack.
   */
  @NonNull
  public final android.widget.ImageView e;

  protected ActivityDreamRobotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout a, android.widget.LinearLayout b, android.widget.LinearLayout c, android.widget.LinearLayout d, android.widget.ImageView e) {
    // The superclass is set up first, then the five views are stored; the subclass passes them
    // already cast to the declared types.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @NonNull
  public static ActivityDreamRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot follow LayoutInflater's
    // rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDreamRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDreamRobotBinding>inflateInternal(inflater, R.layout.activity_dream_robot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDreamRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDreamRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and leaves the tree unattached.
    return ViewDataBinding.<ActivityDreamRobotBinding>inflateInternal(inflater, R.layout.activity_dream_robot, null, false, component);
  }

  public static ActivityDreamRobotBinding bind(@NonNull View view) {
    // Binds an existing root with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDreamRobotBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_dream_robot tree for the cast to hold.
    return (ActivityDreamRobotBinding) bind(component, view, R.layout.activity_dream_robot);
  }
}
