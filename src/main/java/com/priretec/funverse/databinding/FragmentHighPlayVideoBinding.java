/*
 * Gives a typed binding for fragment_high_play_video that declares no view fields, so callers use
 * getRoot() for its content. The inflate overloads end in inflateInternal and the bind overloads
 * in the base bind. The shorter forms add DataBindingUtil's default component, which may be null.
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
 * Views of fragment_high_play_video.xml that have an id, one field each.
 */
public abstract class FragmentHighPlayVideoBinding extends ViewDataBinding {
  /**
   * Forwards the root and the observable-field count; the generated subclass passes 0.
   */
  protected FragmentHighPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentHighPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHighPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHighPlayVideoBinding>inflateInternal(inflater, R.layout.fragment_high_play_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHighPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view without a parent and leaves it detached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHighPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHighPlayVideoBinding>inflateInternal(inflater, R.layout.fragment_high_play_video, null, false, component);
  }

  public static FragmentHighPlayVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHighPlayVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from an inflation of fragment_high_play_video, because the base bind uses
    // this layout id to choose the binding it returns.
    return (FragmentHighPlayVideoBinding) bind(component, view, R.layout.fragment_high_play_video);
  }
}
