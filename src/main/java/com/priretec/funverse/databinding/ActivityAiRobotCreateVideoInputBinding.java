/*
 * Exposes seven views of activity_ai_robot_create_video_input as public final fields: an EditText,
 * a FrameLayout, two ImageViews, a RecyclerView and two TextViews. The four inflate overloads
 * resolve to inflateInternal with this layout id, using DataBindingUtil's default component when
 * none is given. The two bind overloads wrap a view already inflated from this layout. Field
 * values arrive only through the protected constructor, which the slot-mapping subclass calls
 * once.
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
 * AI 生成视频（AiRobotCreateVideoInputActivity）。
 */
// genbind (h15)
public abstract class ActivityAiRobotCreateVideoInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etPrompt;

  @NonNull
  public final android.widget.FrameLayout flImage;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivImage;

  /**
   * Shows nothing until an adapter and a layout manager are set on it; this binding sets neither.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImages;

  @NonNull
  public final android.widget.TextView tvGenerate;

  @NonNull
  public final android.widget.TextView tvImageHint;

  /**
   * Parameters follow the alphabetical field order, not the slot order of the subclass. ivBack and
   * ivImage share a type, so swapping them compiles silently.
   */
  protected ActivityAiRobotCreateVideoInputBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etPrompt, android.widget.FrameLayout flImage, android.widget.ImageView ivBack, android.widget.ImageView ivImage, androidx.recyclerview.widget.RecyclerView rvImages, android.widget.TextView tvGenerate, android.widget.TextView tvImageHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrompt = etPrompt;
    this.flImage = flImage;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.rvImages = rvImages;
    this.tvGenerate = tvGenerate;
    this.tvImageHint = tvImageHint;
  }

  @NonNull
  public static ActivityAiRobotCreateVideoInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiRobotCreateVideoInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params for the
    // inflated top view.
    return ViewDataBinding.<ActivityAiRobotCreateVideoInputBinding>inflateInternal(inflater, R.layout.activity_ai_robot_create_video_input, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiRobotCreateVideoInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiRobotCreateVideoInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiRobotCreateVideoInputBinding>inflateInternal(inflater, R.layout.activity_ai_robot_create_video_input, null, false, component);
  }

  public static ActivityAiRobotCreateVideoInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiRobotCreateVideoInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since the id passed selects the
    // binding class.
    return (ActivityAiRobotCreateVideoInputBinding) bind(component, view, R.layout.activity_ai_robot_create_video_input);
  }
}
