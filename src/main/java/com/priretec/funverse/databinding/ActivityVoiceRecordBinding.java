/*
 * Exposes the ten id-bearing views of activity_voice_record, a LinearLayout and eight TextViews
 * beside the back ImageView, as final fields. It also provides static factories for an instance.
 * The inflate overloads reach inflateInternal with this layout's id, and the bind overloads wrap
 * an existing view through ViewDataBinding.bind and cast the result. Every overload without a
 * component fills in DataBindingUtil's default component before delegating.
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
 * 录制声音（VoiceRecordActivity）。
 */
// genbind (h15)
public abstract class ActivityVoiceRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * The only container typed here; its child views that have no id get no field in this class.
   */
  @NonNull
  public final android.widget.LinearLayout llActions;

  @NonNull
  public final android.widget.TextView tvPlay;

  @NonNull
  public final android.widget.TextView tvRecord;

  @NonNull
  public final android.widget.TextView tvRerecord;

  @NonNull
  public final android.widget.TextView tvSubmit;

  @NonNull
  public final android.widget.TextView tvText;

  @NonNull
  public final android.widget.TextView tvTextTitle;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Ten views arrive in field order starting with ivBack and ending with tvTitle. The subclass
   * must match this order when it passes its mapped views.
   */
  protected ActivityVoiceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.LinearLayout llActions, android.widget.TextView tvPlay, android.widget.TextView tvRecord, android.widget.TextView tvRerecord, android.widget.TextView tvSubmit, android.widget.TextView tvText, android.widget.TextView tvTextTitle, android.widget.TextView tvTime, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llActions = llActions;
    this.tvPlay = tvPlay;
    this.tvRecord = tvRecord;
    this.tvRerecord = tvRerecord;
    this.tvSubmit = tvSubmit;
    this.tvText = tvText;
    this.tvTextTitle = tvTextTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityVoiceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so it behaves like the four-argument overload when no custom
    // component is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoiceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params.
    return ViewDataBinding.<ActivityVoiceRecordBinding>inflateInternal(inflater, R.layout.activity_voice_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoiceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ActivityVoiceRecordBinding>inflateInternal(inflater, R.layout.activity_voice_record, null, false, component);
  }

  public static ActivityVoiceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVoiceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a layout inflated from activity_voice_record.
    return (ActivityVoiceRecordBinding) bind(component, view, R.layout.activity_voice_record);
  }
}
