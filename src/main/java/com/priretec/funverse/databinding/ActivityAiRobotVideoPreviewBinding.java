/*
 * Holds typed references to fourteen views of activity_ai_robot_video_preview: four ImageViews, a
 * FrameLayout, three LinearLayouts, an ExoPlayer PlayerView and five TextViews. It also offers
 * static helpers to obtain the binding. Inflate overloads end in inflateInternal with this layout
 * id, using DataBindingUtil's default component when none is passed. Bind overloads wrap a view
 * already inflated from the layout. The constructor stores the fourteen views in the order given,
 * and the subclass decides which view fills which field.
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
 * 视频预览（AiRobotVideoPreviewActivity）。
 */
// genbind (h15)
public abstract class ActivityAiRobotVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.ImageView btnPlay;

  @NonNull
  public final android.widget.FrameLayout btnSave;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.ImageView ivExpand;

  /**
   * layoutFailed, layoutGenerating and layoutTip are all LinearLayouts; this binding never changes
   * their visibility.
   */
  @NonNull
  public final android.widget.LinearLayout layoutFailed;

  @NonNull
  public final android.widget.LinearLayout layoutGenerating;

  @NonNull
  public final android.widget.LinearLayout layoutTip;

  /**
   * Comes from the exoplayer2 ui library. It shows video only after a Player is set on it, which
   * this binding never does.
   */
  @NonNull
  public final com.google.android.exoplayer2.ui.PlayerView playerView;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvFailReason;

  @NonNull
  public final android.widget.TextView tvSave;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Takes fourteen arguments in alphabetical field order. Four ImageViews and five TextViews share
   * types, so a misplaced argument compiles and only shows on screen.
   */
  protected ActivityAiRobotVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnBack, android.widget.ImageView btnPlay, android.widget.FrameLayout btnSave, android.widget.ImageView ivCover, android.widget.ImageView ivExpand, android.widget.LinearLayout layoutFailed, android.widget.LinearLayout layoutGenerating, android.widget.LinearLayout layoutTip, com.google.android.exoplayer2.ui.PlayerView playerView, android.widget.TextView tvDesc, android.widget.TextView tvFailReason, android.widget.TextView tvSave, android.widget.TextView tvTip, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnPlay = btnPlay;
    this.btnSave = btnSave;
    this.ivCover = ivCover;
    this.ivExpand = ivExpand;
    this.layoutFailed = layoutFailed;
    this.layoutGenerating = layoutGenerating;
    this.layoutTip = layoutTip;
    this.playerView = playerView;
    this.tvDesc = tvDesc;
    this.tvFailReason = tvFailReason;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAiRobotVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiRobotVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root while still returning the binding of the layout's
    // own top view.
    return ViewDataBinding.<ActivityAiRobotVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_ai_robot_video_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiRobotVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiRobotVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached result with no parent layout params, suited to setContentView.
    return ViewDataBinding.<ActivityAiRobotVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_ai_robot_video_preview, null, false, component);
  }

  public static ActivityAiRobotVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiRobotVideoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout, whose id selects the binding
    // class.
    return (ActivityAiRobotVideoPreviewBinding) bind(component, view, R.layout.activity_ai_robot_video_preview);
  }
}
