/*
 * Holds typed references to the thirteen views with ids in activity_play_ripple, among them a
 * RippleChartView from the app's view package, a SeekBar and a LinearLayout, plus static
 * factories. The inflate overloads give that layout id to ViewDataBinding.inflateInternal and use
 * DataBindingUtil's default component when none is passed. The bind overloads wrap an already
 * inflated root. ActivityPlayRippleBindingImpl finds the views and hands them to the protected
 * constructor, which stores each one in a final field.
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
 * Views of activity_play_ripple.xml that have an id, one field each.
 */
public abstract class ActivityPlayRippleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView rippleName;

  /**
   * Typed as the app's RippleChartView, so its own API is reachable without a cast. The layout
   * element for this id must be that class, or binding fails on the cast.
   */
  @NonNull
  public final com.priretec.funverse.view.RippleChartView rippleChart;

  @NonNull
  public final android.widget.TextView vibrateIndicator;

  @NonNull
  public final android.widget.TextView suckIndicator;

  /**
   * A SeekBar rather than a TextView, so progress values and change listeners are set through
   * SeekBar's API.
   */
  @NonNull
  public final android.widget.SeekBar playProgress;

  @NonNull
  public final android.widget.TextView playTime;

  @NonNull
  public final android.widget.TextView totalTime;

  @NonNull
  public final android.widget.TextView loopButton;

  /**
   * Typed as a LinearLayout, so it offers view and layout methods, not button-specific ones.
   */
  @NonNull
  public final android.widget.LinearLayout collectButton;

  @NonNull
  public final android.widget.ImageView collectIcon;

  @NonNull
  public final android.widget.TextView collectCount;

  @NonNull
  public final android.widget.TextView playButton;

  /**
   * Thirteen views in field order. Most share the TextView type, so a wrong order compiles
   * silently and binds the wrong views.
   */
  protected ActivityPlayRippleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backButton, android.widget.TextView rippleName, com.priretec.funverse.view.RippleChartView rippleChart, android.widget.TextView vibrateIndicator, android.widget.TextView suckIndicator, android.widget.SeekBar playProgress, android.widget.TextView playTime, android.widget.TextView totalTime, android.widget.TextView loopButton, android.widget.LinearLayout collectButton, android.widget.ImageView collectIcon, android.widget.TextView collectCount, android.widget.TextView playButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rippleName = rippleName;
    this.rippleChart = rippleChart;
    this.vibrateIndicator = vibrateIndicator;
    this.suckIndicator = suckIndicator;
    this.playProgress = playProgress;
    this.playTime = playTime;
    this.totalTime = totalTime;
    this.loopButton = loopButton;
    this.collectButton = collectButton;
    this.collectIcon = collectIcon;
    this.collectCount = collectCount;
    this.playButton = playButton;
  }

  /**
   * Adds DataBindingUtil's default component, then takes the same path as the four-argument form.
   */
  @NonNull
  public static ActivityPlayRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot pass through unchanged with the activity_play_ripple layout id.
   */
  @NonNull
  public static ActivityPlayRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayRippleBinding>inflateInternal(inflater, R.layout.activity_play_ripple, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayRippleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, so the caller places the returned root.
   */
  @NonNull
  public static ActivityPlayRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayRippleBinding>inflateInternal(inflater, R.layout.activity_play_ripple, null, false, component);
  }

  public static ActivityPlayRippleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view must be the root of activity_play_ripple.
   */
  public static ActivityPlayRippleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayRippleBinding) bind(component, view, R.layout.activity_play_ripple);
  }
}
