/*
 * Declares the typed holder for item_chat_text: a root and a bubble LinearLayout, a check
 * ImageView, a text view, a WaveformAudioView, and an image frame holding the chat image, a
 * placeholder, an overlay TextView and a ProgressBar. None of them is bound to a variable, so the
 * text, waveform, image, overlay and progress state are all set by the code that holds the
 * binding. The static inflate and bind overloads route through the library with this layout id and
 * return the concrete subclass.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.priretec.funverse.view.WaveformAudioView;
import com.xmxyxl.funverse.R;

/**
 * 聊天列表的文字消息（ChatTextBinder）：勾选框、气泡文字、语音波形、AI 配图（占位、遮罩、生成进度）。
 */
public abstract class ItemChatTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llBubble;

  @NonNull
  public final TextView tvContent;

  /**
   * Project view type; it must be a WaveformAudioView in the layout or the subclass's cast fails.
   */
  @NonNull
  public final WaveformAudioView waveView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivChatImage;

  @NonNull
  public final ImageView ivImagePlaceholder;

  @NonNull
  public final TextView imageOverlay;

  @NonNull
  public final ProgressBar pbImage;

  /**
   * Ten views in the subclass's slot order 0 to 9, beginning with the root llRoot.
   */
  protected ItemChatTextBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRoot, ImageView ivCheck, LinearLayout llBubble, TextView tvContent, WaveformAudioView waveView, FrameLayout flImage, ImageView ivChatImage, ImageView ivImagePlaceholder, TextView imageOverlay, ProgressBar pbImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.ivCheck = ivCheck;
    this.llBubble = llBubble;
    this.tvContent = tvContent;
    this.waveView = waveView;
    this.flImage = flImage;
    this.ivChatImage = ivChatImage;
    this.ivImagePlaceholder = ivImagePlaceholder;
    this.imageOverlay = imageOverlay;
    this.pbImage = pbImage;
  }

  @NonNull
  public static ItemChatTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatTextBinding>inflateInternal(inflater, R.layout.item_chat_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, so the root's layout params are not applied until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  public static ItemChatTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatTextBinding) bind(component, view, R.layout.item_chat_text);
  }
}
