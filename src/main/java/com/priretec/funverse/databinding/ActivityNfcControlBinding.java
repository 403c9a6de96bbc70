/*
 * Holds typed references to the eighteen views of the activity_nfc_control layout, for the screen
 * code to read and update. Most field names match their view ids; where they differ, the field
 * javadoc gives the id. The two static inflate methods are the way in: the three-argument form
 * fills in DataBindingUtil.getDefaultComponent() and passes everything to
 * ViewDataBinding.inflateInternal with R.layout.activity_nfc_control. inflateInternal returns the
 * concrete binding that the library registers for that layout, and that binding fills these fields
 * through the constructor.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.fendavex.EasyConstraintLayout;
import com.github.fendavex.EasyImageView;
import com.github.fendavex.EasyLinearLayout;
import com.xmxyxl.funverse.R;

/**
 * Views of the NFC control screen. Fields are named as the screen reads them; the notes give the
 * view id where it differs.
 */
public abstract class ActivityNfcControlBinding extends ViewDataBinding {
  /**
   * The bound role card, view id cardBoundRole.
   */
  @NonNull
  public final EasyConstraintLayout btnAiRobot;

  @NonNull
  public final EasyConstraintLayout clChange;

  @NonNull
  public final EasyConstraintLayout clGuide;

  @NonNull
  public final EasyImageView ivAvatar;

  /**
   * View id ivBack.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivChangeIcon;

  @NonNull
  public final ImageView ivGuideIcon;

  /**
   * View id ivSetting.
   */
  @NonNull
  public final ImageView btnOpenSettings;

  @NonNull
  public final EasyLinearLayout llAccompany;

  @NonNull
  public final TextView tvAccompanyDays;

  @NonNull
  public final TextView tvBindLabel;

  @NonNull
  public final TextView tvChangeSub;

  @NonNull
  public final TextView tvChangeTitle;

  @NonNull
  public final TextView tvGuideSub;

  @NonNull
  public final TextView tvGuideTitle;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewTopBar;

  /**
   * Stores each view argument in its field in declaration order. A caller that swaps two arguments
   * of the same type, for example two TextViews, puts views in the wrong fields with no error.
   * btnAiRobot, btnBack and btnOpenSettings take the views whose ids differ from those names.
   */
  public ActivityNfcControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyConstraintLayout btnAiRobot, EasyConstraintLayout clChange, EasyConstraintLayout clGuide,
      EasyImageView ivAvatar, ImageView btnBack, ImageView ivChangeIcon, ImageView ivGuideIcon,
      ImageView btnOpenSettings, EasyLinearLayout llAccompany, TextView tvAccompanyDays,
      TextView tvBindLabel, TextView tvChangeSub, TextView tvChangeTitle, TextView tvGuideSub,
      TextView tvGuideTitle, TextView tvRoleName, TextView tvTitle, RelativeLayout viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAiRobot = btnAiRobot;
    this.clChange = clChange;
    this.clGuide = clGuide;
    this.ivAvatar = ivAvatar;
    this.btnBack = btnBack;
    this.ivChangeIcon = ivChangeIcon;
    this.ivGuideIcon = ivGuideIcon;
    this.btnOpenSettings = btnOpenSettings;
    this.llAccompany = llAccompany;
    this.tvAccompanyDays = tvAccompanyDays;
    this.tvBindLabel = tvBindLabel;
    this.tvChangeSub = tvChangeSub;
    this.tvChangeTitle = tvChangeTitle;
    this.tvGuideSub = tvGuideSub;
    this.tvGuideTitle = tvGuideTitle;
    this.tvRoleName = tvRoleName;
    this.tvTitle = tvTitle;
    this.viewTopBar = viewTopBar;
  }

  @NonNull
  public static ActivityNfcControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component. Otherwise this call is the same as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNfcControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. A null root inflates it detached, without
    // parent layout params.
    return ViewDataBinding.<ActivityNfcControlBinding>inflateInternal(inflater, R.layout.activity_nfc_control, root, attachToRoot, component);
  }
}
