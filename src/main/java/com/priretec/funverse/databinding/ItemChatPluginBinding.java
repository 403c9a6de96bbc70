package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.fendavex.EasyTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.xmxyxl.funverse.R;

/**
 * Holds the icon, title, tags, switch and description views of the item_chat_plugin layout.
 */
public abstract class ItemChatPluginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final SwitchButton switchOpen;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final EasyTextView tvSubTag1;

  @NonNull
  public final EasyTextView tvSubTag2;

  @NonNull
  public final EasyTextView tvTag;

  @NonNull
  public final TextView tvTitle;

  public ItemChatPluginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llTags, SwitchButton switchOpen, TextView tvDesc,
      EasyTextView tvSubTag1, EasyTextView tvSubTag2, EasyTextView tvTag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llTags = llTags;
    this.switchOpen = switchOpen;
    this.tvDesc = tvDesc;
    this.tvSubTag1 = tvSubTag1;
    this.tvSubTag2 = tvSubTag2;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemChatPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_chat_plugin and attaches it to root only when attachToRoot is true; root may
    // be null otherwise.
    return ViewDataBinding.<ItemChatPluginBinding>inflateInternal(inflater, R.layout.item_chat_plugin, root, attachToRoot, component);
  }
}
