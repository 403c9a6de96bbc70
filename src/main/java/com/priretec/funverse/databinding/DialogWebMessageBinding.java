/*
 * Holds final references to 23 views of the dialog_web_message layout: title, sender, time,
 * content, tip, a divider, a close icon, a claim button, a watermark image and a section of four
 * reward slots. Each slot has an EasyLinearLayout container, an ImageView icon and a TextView
 * label that share the same number. The two inflate overloads both reach inflateInternal with
 * R.layout.dialog_web_message. The three-argument overload supplies the default
 * DataBindingComponent.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.fendavex.EasyLinearLayout;
import com.github.fendavex.EasyTextView;
import com.xmxyxl.funverse.R;

/**
 * Views of the web message dialog. Fields are named as the dialog reads them; the notes give the
 * view id where it differs.
 */
public abstract class DialogWebMessageBinding extends ViewDataBinding {
  /**
   * View id btnDialogAction.
   */
  @NonNull
  public final EasyTextView btnClaimReward;

  /**
   * The fields keep the same name as their view id unless a note says otherwise.
   */
  @NonNull
  public final ImageView ivClaimedWatermark;

  /**
   * The close icon is a plain ImageView, so a click listener can be attached to it directly.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * View id ivReward1.
   */
  @NonNull
  public final ImageView ivRewardIcon1;

  /**
   * View id ivReward2.
   */
  @NonNull
  public final ImageView ivRewardIcon2;

  /**
   * View id ivReward3.
   */
  @NonNull
  public final ImageView ivRewardIcon3;

  /**
   * View id ivReward4.
   */
  @NonNull
  public final ImageView ivRewardIcon4;

  /**
   * View id llReward1.
   */
  @NonNull
  public final EasyLinearLayout rewardItem1;

  /**
   * View id llReward2.
   */
  @NonNull
  public final EasyLinearLayout rewardItem2;

  /**
   * View id llReward3.
   */
  @NonNull
  public final EasyLinearLayout rewardItem3;

  /**
   * View id llReward4.
   */
  @NonNull
  public final EasyLinearLayout rewardItem4;

  /**
   * View id llRewardsContainer.
   */
  @NonNull
  public final LinearLayout llRewardsSection;

  /**
   * This NestedScrollView is passed in between the rewards section and the content text.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * View id tvDialogContent.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * A separate TextView from tvContent and tvTitle; it is bound in its own slot.
   */
  @NonNull
  public final TextView tvDialogTip;

  /**
   * View id tvDialogTitle.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * View id tvReward1.
   */
  @NonNull
  public final TextView tvRewardText1;

  /**
   * View id tvReward2.
   */
  @NonNull
  public final TextView tvRewardText2;

  /**
   * View id tvReward3.
   */
  @NonNull
  public final TextView tvRewardText3;

  /**
   * View id tvReward4.
   */
  @NonNull
  public final TextView tvRewardText4;

  /**
   * tvSender and tvTime are the last two TextView parameters, placed just before vDivider.
   */
  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View, so only base View methods apply without a cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * The 23 arguments must follow the order of the fields. Six parameters are ImageViews, nine are
   * TextViews and four are EasyLinearLayouts, so swapping two neighbours of the same type would
   * compile but would bind a field to the wrong view. One example is tvRewardText1 and
   * tvRewardText2.
   */
  public DialogWebMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTextView btnClaimReward, ImageView ivClaimedWatermark, ImageView ivClose,
      ImageView ivRewardIcon1, ImageView ivRewardIcon2, ImageView ivRewardIcon3,
      ImageView ivRewardIcon4, EasyLinearLayout rewardItem1, EasyLinearLayout rewardItem2,
      EasyLinearLayout rewardItem3, EasyLinearLayout rewardItem4, LinearLayout llRewardsSection,
      NestedScrollView scrollView, TextView tvContent, TextView tvDialogTip, TextView tvTitle,
      TextView tvRewardText1, TextView tvRewardText2, TextView tvRewardText3,
      TextView tvRewardText4, TextView tvSender, TextView tvTime, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClaimReward = btnClaimReward;
    this.ivClaimedWatermark = ivClaimedWatermark;
    this.ivClose = ivClose;
    this.ivRewardIcon1 = ivRewardIcon1;
    this.ivRewardIcon2 = ivRewardIcon2;
    this.ivRewardIcon3 = ivRewardIcon3;
    this.ivRewardIcon4 = ivRewardIcon4;
    // Slot containers 1 to 4 line up with icons 1 to 4 and texts 1 to 4 by their number suffix.
    // Code that fills reward n should use all three fields with that n.
    this.rewardItem1 = rewardItem1;
    this.rewardItem2 = rewardItem2;
    this.rewardItem3 = rewardItem3;
    this.rewardItem4 = rewardItem4;
    // The container that holds the four reward slots.
    this.llRewardsSection = llRewardsSection;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvDialogTip = tvDialogTip;
    this.tvTitle = tvTitle;
    this.tvRewardText1 = tvRewardText1;
    this.tvRewardText2 = tvRewardText2;
    this.tvRewardText3 = tvRewardText3;
    this.tvRewardText4 = tvRewardText4;
    this.tvSender = tvSender;
    this.tvTime = tvTime;
    this.vDivider = vDivider;
  }

  @NonNull
  public static DialogWebMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() is null unless the app has set a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWebMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are also added to root. Otherwise the caller
    // must place the returned root, for example as a dialog's content.
    return ViewDataBinding.<DialogWebMessageBinding>inflateInternal(inflater, R.layout.dialog_web_message, root, attachToRoot, component);
  }
}
