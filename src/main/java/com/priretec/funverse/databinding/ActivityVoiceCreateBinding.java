/*
 * Gives typed access to the three id-bearing views of activity_voice_create, which are the record
 * and upload buttons and the back icon. It offers inflate overloads that build that layout through
 * inflateInternal and bind overloads that wrap an existing view through ViewDataBinding.bind.
 * Overloads without a component pass DataBindingUtil's default component on to the full version.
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
 * 声音制作（VoiceCreateActivity）。
 */
// genbind (h15)
public abstract class ActivityVoiceCreateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnRecord;

  @NonNull
  public final android.widget.TextView btnUpload;

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * The subclass supplies the views already cast, and each one is stored once in a final field.
   */
  protected ActivityVoiceCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnRecord, android.widget.TextView btnUpload, android.widget.ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecord = btnRecord;
    this.btnUpload = btnUpload;
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityVoiceCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so this call and the four-argument overload give the
    // same result when no custom component is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoiceCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoiceCreateBinding>inflateInternal(inflater, R.layout.activity_voice_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoiceCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the root view to
    // a container itself.
    return ViewDataBinding.<ActivityVoiceCreateBinding>inflateInternal(inflater, R.layout.activity_voice_create, null, false, component);
  }

  public static ActivityVoiceCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVoiceCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a layout inflated from activity_voice_create.
    return (ActivityVoiceCreateBinding) bind(component, view, R.layout.activity_voice_create);
  }
}
