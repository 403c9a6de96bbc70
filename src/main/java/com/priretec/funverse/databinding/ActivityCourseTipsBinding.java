/*
 * Exposes the three id-carrying views of activity_course_tips as typed fields and supplies static
 * factories that either inflate that layout or wrap an existing tree. Inflate overloads called
 * without a component substitute DataBindingUtil's default before reaching inflateInternal, and
 * the bind overloads do the same before calling the base class bind. All of them use
 * R.layout.activity_course_tips, and the bind results are cast to this type.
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
 * Views of activity_course_tips.xml that have an id, one field each.
 */
public abstract class ActivityCourseTipsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvKnow;

  /**
   * Assigns each final field once; the Impl subclass passes 0 for _localFieldCount because nothing
   * is observed.
   */
  protected ActivityCourseTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.TextView tvKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvKnow = tvKnow;
  }

  @NonNull
  public static ActivityCourseTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object and passes it to inflateInternal unchanged.
   */
  @NonNull
  public static ActivityCourseTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseTipsBinding>inflateInternal(inflater, R.layout.activity_course_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so it returns a detached tree.
   */
  @NonNull
  public static ActivityCourseTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseTipsBinding>inflateInternal(inflater, R.layout.activity_course_tips, null, false, component);
  }

  public static ActivityCourseTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the base bind yields a binding of this type for activity_course_tips.
   */
  public static ActivityCourseTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCourseTipsBinding) bind(component, view, R.layout.activity_course_tips);
  }
}
