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
 * 故事播放页（StoryDetailActivity）。i = seek bar, c = robot bar (include), o = gesture layer, f = cover, d = robot avatar, e / g = back and close, h = player, k / j = story name and description, n = robot name, l / m = current and total time.
 */
// genbind (h15)
public abstract class ActivityStoryDetailBinding extends ViewDataBinding {
  /**
   * View id robotBar.
   */
  @NonNull
  public final LayoutStoryRobotBarBinding c;

  /**
   * View id ivRobotAvatar.
   */
  @NonNull
  public final android.widget.ImageView d;

  /**
   * View id ivBack.
   */
  @NonNull
  public final android.widget.ImageView e;

  /**
   * View id ivCover.
   */
  @NonNull
  public final android.widget.ImageView f;

  /**
   * View id tvClose.
   */
  @NonNull
  public final android.widget.TextView g;

  /**
   * View id playerView.
   */
  @NonNull
  public final com.google.android.exoplayer2.ui.PlayerView h;

  /**
   * View id seekBar.
   */
  @NonNull
  public final android.widget.SeekBar i;

  /**
   * View id tvStoryDesc.
   */
  @NonNull
  public final android.widget.TextView j;

  /**
   * View id tvStoryName.
   */
  @NonNull
  public final android.widget.TextView k;

  /**
   * View id tvCurrentTime.
   */
  @NonNull
  public final android.widget.TextView l;

  /**
   * View id tvTotalTime.
   */
  @NonNull
  public final android.widget.TextView m;

  /**
   * View id tvRobotName.
   */
  @NonNull
  public final android.widget.TextView n;

  /**
   * View id gestureHand.
   */
  @NonNull
  public final com.priretec.funverse.view.GestureHandView o;

  protected ActivityStoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutStoryRobotBarBinding c, android.widget.ImageView d, android.widget.ImageView e, android.widget.ImageView f, android.widget.TextView g, com.google.android.exoplayer2.ui.PlayerView h, android.widget.SeekBar i, android.widget.TextView j, android.widget.TextView k, android.widget.TextView l, android.widget.TextView m, android.widget.TextView n, com.priretec.funverse.view.GestureHandView o) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
  }

  @NonNull
  public static ActivityStoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoryDetailBinding>inflateInternal(inflater, R.layout.activity_story_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoryDetailBinding>inflateInternal(inflater, R.layout.activity_story_detail, null, false, component);
  }

  public static ActivityStoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStoryDetailBinding) bind(component, view, R.layout.activity_story_detail);
  }
}
