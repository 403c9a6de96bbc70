/*
 * Makes the five views of dialog_select_voice available as public final fields: the close text,
 * the voice list, the empty text, the mine button and the confirm button. Static factories inflate
 * that layout or bind an already inflated view. All of them pass R.layout.dialog_select_voice to
 * ViewDataBinding.inflateInternal or bind, and the base class creates the concrete binding that
 * supplies the views. Calls without a component take DataBindingUtil.getDefaultComponent().
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.xmxyxl.funverse.R;

/**
 * 选择音色弹窗（SelectVoiceDialog）：音色列表（点选试听）、我的音色入口、确认与关闭。
 */
public abstract class DialogSelectVoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RecyclerView voiceList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView mineButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Stores the five views the subclass found. The field count it is given is 0, so no observables
   * are tracked.
   */
  protected DialogSelectVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeButton, RecyclerView voiceList, TextView emptyText, TextView mineButton, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.voiceList = voiceList;
    this.emptyText = emptyText;
    this.mineButton = mineButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogSelectVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and reuses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout params; the view is not added to
    // it.
    return ViewDataBinding.<DialogSelectVoiceBinding>inflateInternal(inflater, R.layout.dialog_select_voice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return the root view detached.
    return inflate(inflater, null, false);
  }

  public static DialogSelectVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Correct only for views inflated from dialog_select_voice, since the result is cast to this
    // type.
    return (DialogSelectVoiceBinding) bind(component, view, R.layout.dialog_select_voice);
  }
}
