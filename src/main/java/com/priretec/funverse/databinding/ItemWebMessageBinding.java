package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.fendavex.EasyConstraintLayout;
import com.github.fendavex.EasyTextView;
import com.xmxyxl.funverse.R;

/**
 * Views of a web message row. Fields are named as the adapter reads them; the notes give the view
 * id where it differs.
 */
public abstract class ItemWebMessageBinding extends ViewDataBinding {
  /**
   * View id btnAction.
   */
  @NonNull
  public final EasyTextView actionButton;

  /**
   * View id clCard.
   */
  @NonNull
  public final EasyConstraintLayout itemRoot;

  /**
   * View id hsvRewardChips.
   */
  @NonNull
  public final HorizontalScrollView rewardScroll;

  /**
   * View id ivIcon.
   */
  @NonNull
  public final ImageView statusIcon;

  /**
   * Holds the reward chips, found by tag.
   */
  @NonNull
  public final LinearLayout rewardChips;

  /**
   * View id tvExpire.
   */
  @NonNull
  public final TextView expireText;

  /**
   * View id tvTitle.
   */
  @NonNull
  public final TextView titleText;

  /**
   * View id vRedDot.
   */
  @NonNull
  public final View redDot;

  public ItemWebMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTextView actionButton, EasyConstraintLayout itemRoot, HorizontalScrollView rewardScroll,
      ImageView statusIcon, LinearLayout rewardChips, TextView expireText, TextView titleText,
      View redDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.itemRoot = itemRoot;
    this.rewardScroll = rewardScroll;
    this.statusIcon = statusIcon;
    this.rewardChips = rewardChips;
    this.expireText = expireText;
    this.titleText = titleText;
    this.redDot = redDot;
  }

  @NonNull
  public static ItemWebMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWebMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWebMessageBinding>inflateInternal(inflater, R.layout.item_web_message, root, attachToRoot, component);
  }
}
