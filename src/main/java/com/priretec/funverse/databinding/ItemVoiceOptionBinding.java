/*
 * Holds typed fields for the name, description and radio icon of one voice choice and offers
 * static factories tied to R.layout.item_voice_option. The root view is not exposed here; the
 * subclass keeps it separately.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xmxyxl.funverse.R;

/**
 * 选择音色弹窗的一项：名称、说明、单选图标。
 */
public abstract class ItemVoiceOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView radioIcon;

  /**
   * Called only by subclasses. nameText and descText are both TextView, so their order must match
   * the slots the subclass passes, 1 and then 2.
   */
  protected ItemVoiceOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView descText, ImageView radioIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.descText = descText;
    this.radioIcon = radioIcon;
  }

  @NonNull
  public static ItemVoiceOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVoiceOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoiceOptionBinding>inflateInternal(inflater, R.layout.item_voice_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoiceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the three-argument form, which adds DataBindingUtil's default component. A
    // null parent and false give a detached root.
    return inflate(inflater, null, false);
  }

  public static ItemVoiceOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both bind forms reuse an already inflated item_voice_option view instead of inflating a new
   * one.
   */
  public static ItemVoiceOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVoiceOptionBinding) bind(component, view, R.layout.item_voice_option);
  }
}
