/*
 * Holds the six id-bearing views of activity_voice_edit, including two EditText fields and a
 * SwitchCompat. The static factories either inflate that layout through inflateInternal or bind an
 * existing view through ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil's default one.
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
 * 编辑语音（VoiceEditActivity）。
 */
// genbind (h15)
public abstract class ActivityVoiceEditBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etDesc;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * Typed as androidx.appcompat's SwitchCompat, so the layout must declare that class for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchPublic;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvSave;

  /**
   * Parameters follow field order: etDesc, etName, ivBack, switchPublic, tvDelete, tvSave. The
   * subclass must pass its mapped views in that order.
   */
  protected ActivityVoiceEditBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etDesc, android.widget.EditText etName, android.widget.ImageView ivBack, androidx.appcompat.widget.SwitchCompat switchPublic, android.widget.TextView tvDelete, android.widget.TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDesc = etDesc;
    this.etName = etName;
    this.ivBack = ivBack;
    this.switchPublic = switchPublic;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityVoiceEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoiceEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is also added to root, and the binding still
    // refers to the layout's own root view.
    return ViewDataBinding.<ActivityVoiceEditBinding>inflateInternal(inflater, R.layout.activity_voice_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoiceEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means layout params from a container are not applied at inflation time.
    return ViewDataBinding.<ActivityVoiceEditBinding>inflateInternal(inflater, R.layout.activity_voice_edit, null, false, component);
  }

  public static ActivityVoiceEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVoiceEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_voice_edit.
    return (ActivityVoiceEditBinding) bind(component, view, R.layout.activity_voice_edit);
  }
}
