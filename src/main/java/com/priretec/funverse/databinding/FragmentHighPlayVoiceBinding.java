/*
 * Gives a typed binding for fragment_high_play_voice with no view fields, so the only way into its
 * views is getRoot(). Inflation goes through inflateInternal and wrapping through the base bind.
 * The overloads without a component pass DataBindingUtil's default one.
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
 * Views of fragment_high_play_voice.xml that have an id, one field each.
 */
public abstract class FragmentHighPlayVoiceBinding extends ViewDataBinding {
  /**
   * Passes the root and the observable-field count up; the generated subclass passes 0.
   */
  protected FragmentHighPlayVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentHighPlayVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHighPlayVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHighPlayVoiceBinding>inflateInternal(inflater, R.layout.fragment_high_play_voice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHighPlayVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so adding the view to a container is up to the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHighPlayVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHighPlayVoiceBinding>inflateInternal(inflater, R.layout.fragment_high_play_voice, null, false, component);
  }

  public static FragmentHighPlayVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHighPlayVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated fragment_high_play_voice, as this layout id decides which
    // binding the base bind creates.
    return (FragmentHighPlayVoiceBinding) bind(component, view, R.layout.fragment_high_play_voice);
  }
}
