/*
 * Holds typed references to the seven id-bearing views of activity_video_tutorial and offers
 * static ways to get an instance. One way inflates that layout; the other binds to a view already
 * inflated from it. The overloads without a component fall back to DataBindingUtil's default
 * component. The inflating overloads then reach inflateInternal with the layout id, and the
 * binding overloads go through ViewDataBinding.bind and cast the result.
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
 * Views of activity_video_tutorial.xml that have an id, one field each.
 */
public abstract class ActivityVideoTutorialBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flPlayer;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvVideo;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @NonNull
  public final android.widget.TextView tvPlaying;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.VideoView videoView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. Each view field is set
   * once here and, being final, never reassigned.
   */
  protected ActivityVideoTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flPlayer, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView rvVideo, android.widget.TextView tvEmpty, android.widget.TextView tvPlaying, android.widget.TextView tvTitle, android.widget.VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPlayer = flPlayer;
    this.ivBack = ivBack;
    this.rvVideo = rvVideo;
    this.tvEmpty = tvEmpty;
    this.tvPlaying = tvPlaying;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the returned binding's root
   * view is not added to it.
   */
  @NonNull
  public static ActivityVideoTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoTutorialBinding>inflateInternal(inflater, R.layout.activity_video_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a container
   * and stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityVideoTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoTutorialBinding>inflateInternal(inflater, R.layout.activity_video_tutorial, null, false, component);
  }

  public static ActivityVideoTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of a layout inflated from activity_video_tutorial.
   */
  public static ActivityVideoTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoTutorialBinding) bind(component, view, R.layout.activity_video_tutorial);
  }
}
