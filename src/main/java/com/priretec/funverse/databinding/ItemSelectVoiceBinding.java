/*
 * Gives typed access to the five id-bearing views of the voice-choice item layout: a
 * ConstraintLayout container, a type image, a VIP flag image, and content and description text
 * views. Instances are made by inflating R.layout.item_select_voice through
 * ViewDataBinding.inflateInternal, or by wrapping an already inflated view through
 * ViewDataBinding.bind. The concrete subclass comes from the data binding library. Overloads with
 * no component argument use DataBindingUtil.getDefaultComponent().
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
 * 一个音色（SelectVoiceAdapter）。
 */
// genbind (h15)
public abstract class ItemSelectVoiceBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clItem;

  @NonNull
  public final android.widget.ImageView imgType;

  @NonNull
  public final android.widget.ImageView ivVipFlag;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvSusDesc;

  /**
   * Only subclasses call this. The order matters: the two ImageViews and the two TextViews share
   * types, so a swapped argument would still compile.
   */
  protected ItemSelectVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clItem, android.widget.ImageView imgType, android.widget.ImageView ivVipFlag, android.widget.TextView tvContent, android.widget.TextView tvSusDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.imgType = imgType;
    this.ivVipFlag = ivVipFlag;
    this.tvContent = tvContent;
    this.tvSusDesc = tvSusDesc;
  }

  @NonNull
  public static ItemSelectVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return ViewDataBinding.<ItemSelectVoiceBinding>inflateInternal(inflater, R.layout.item_select_voice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ItemSelectVoiceBinding>inflateInternal(inflater, R.layout.item_select_voice, null, false, component);
  }

  public static ItemSelectVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSelectVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_select_voice.xml.
    return (ItemSelectVoiceBinding) bind(component, view, R.layout.item_select_voice);
  }
}
