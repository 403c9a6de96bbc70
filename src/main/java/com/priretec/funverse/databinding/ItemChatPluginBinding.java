/*
 * Base data binding class for a chat plugin row with icon, title, tag, on/off switch, description
 * and two sub-tags. Both static inflate overloads end in ViewDataBinding.inflateInternal with the
 * item_chat_plugin layout, and the generated subclass fills the fields.
 */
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

public abstract class ItemChatPluginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final SwitchButton openSwitch;

  @NonNull
  public final TextView descText;

  @NonNull
  public final EasyTextView subTagFirstText;

  @NonNull
  public final EasyTextView subTagSecondText;

  @NonNull
  public final EasyTextView tagText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters use layout-id names and are stored under readable names, for example switchOpen
   * goes to openSwitch and tvSubTag1 goes to subTagFirstText.
   */
  public ItemChatPluginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llTags, SwitchButton switchOpen, TextView tvDesc,
      EasyTextView tvSubTag1, EasyTextView tvSubTag2, EasyTextView tvTag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = ivIcon;
    this.llTags = llTags;
    this.openSwitch = switchOpen;
    this.descText = tvDesc;
    this.subTagFirstText = tvSubTag1;
    this.subTagSecondText = tvSubTag2;
    this.tagText = tvTag;
    this.titleText = tvTitle;
  }

  @NonNull
  public static ItemChatPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so callers with no custom binding
    // adapters can skip that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the generated binding for it, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ItemChatPluginBinding>inflateInternal(inflater, R.layout.item_chat_plugin, root, attachToRoot, component);
  }
}
