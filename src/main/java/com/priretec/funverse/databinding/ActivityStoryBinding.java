/*
 * Exposes the fifteen views of the activity_story layout as public final fields, of types
 * TextView, ImageView, FrameLayout, RecyclerView and LinearLayout. Static inflate overloads
 * resolve a missing component to DataBindingUtil's default and end in inflateInternal with
 * R.layout.activity_story; bind overloads wrap a view already inflated. Each field is set once by
 * the protected constructor.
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
 * 故事页（StoryActivity）。d = unlock button (tvUnlock), I / m = other stories title and list, K = robot name, f = robot avatar, j = background, q = prologue voice button, L = its length.
 */
// genbind (h15)
public abstract class ActivityStoryBinding extends ViewDataBinding {
  /**
   * View id tvOtherTitle.
   */
  @NonNull
  public final android.widget.TextView I;

  /**
   * View id tvRobotName.
   */
  @NonNull
  public final android.widget.TextView K;

  /**
   * View id tvVoiceTime.
   */
  @NonNull
  public final android.widget.TextView L;

  /**
   * View id tvUnlock.
   */
  @NonNull
  public final android.widget.TextView d;

  /**
   * View id ivRobotAvatar.
   */
  @NonNull
  public final android.widget.ImageView f;

  /**
   * The only FrameLayout here; in the implementing class's table its slot, 3, sits just before
   * ivCover and ivPlay.
   */
  @NonNull
  public final android.widget.FrameLayout flCover;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivCover;

  /**
   * An ImageView, distinct from the TextView tvPlay below.
   */
  @NonNull
  public final android.widget.ImageView ivPlay;

  /**
   * View id ivBg.
   */
  @NonNull
  public final android.widget.ImageView j;

  /**
   * View id rvStories.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView m;

  /**
   * View id llVoice.
   */
  @NonNull
  public final android.widget.LinearLayout q;

  @NonNull
  public final android.widget.TextView tvPlay;

  /**
   * Shares the TextView type with tvStoryName; both are set from the last two constructor
   * arguments.
   */
  @NonNull
  public final android.widget.TextView tvStoryDesc;

  @NonNull
  public final android.widget.TextView tvStoryName;

  /**
   * Parameters follow the fields' ASCII order, where upper case sorts first, so I, K and L precede
   * d and f. Many share the TextView or ImageView type, so a swap would still compile.
   */
  protected ActivityStoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView I, android.widget.TextView K, android.widget.TextView L, android.widget.TextView d, android.widget.ImageView f, android.widget.FrameLayout flCover, android.widget.ImageView ivBack, android.widget.ImageView ivCover, android.widget.ImageView ivPlay, android.widget.ImageView j, androidx.recyclerview.widget.RecyclerView m, android.widget.LinearLayout q, android.widget.TextView tvPlay, android.widget.TextView tvStoryDesc, android.widget.TextView tvStoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.I = I;
    this.K = K;
    this.L = L;
    this.d = d;
    this.f = f;
    this.flCover = flCover;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.j = j;
    this.m = m;
    this.q = q;
    this.tvPlay = tvPlay;
    this.tvStoryDesc = tvStoryDesc;
    this.tvStoryName = tvStoryName;
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivityStoryBinding>inflateInternal(inflater, R.layout.activity_story, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the returned root is unattached.
    return ViewDataBinding.<ActivityStoryBinding>inflateInternal(inflater, R.layout.activity_story, null, false, component);
  }

  public static ActivityStoryBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view roots activity_story, since the layout id picks the binding class
    // built.
    return (ActivityStoryBinding) bind(component, view, R.layout.activity_story);
  }
}
