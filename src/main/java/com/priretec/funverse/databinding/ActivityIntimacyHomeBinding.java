/*
 * Abstract binding for the intimacy home screen that exposes twenty-three views as final fields.
 * These cover avatars and nicknames for both users, a relation-days text, statistic texts, a
 * records RecyclerView, two EasyConstraintLayout containers with title and subtitle texts, and top
 * bar views. The constructor stores each argument in the field of the same name, so subclasses
 * must pass views in its parameter order. The two inflate overloads hand the
 * activity_intimacy_home layout to the data binding library; there is no bind method and no
 * inflate overload without a parent here.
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
import androidx.recyclerview.widget.RecyclerView;

import com.github.fendavex.EasyConstraintLayout;
import com.github.fendavex.EasyLinearLayout;
import com.github.fendavex.EasyTextView;
import com.xmxyxl.funverse.R;

/**
 * Views of the intimacy home screen. Fields are named as the screen reads them; the notes give
 * the view id where it differs.
 */
public abstract class ActivityIntimacyHomeBinding extends ViewDataBinding {
  /**
   * The connect button, found by tag.
   */
  @NonNull
  public final EasyLinearLayout bgGradientLayout;

  /**
   * View id btnViewRelationSetting.
   */
  @NonNull
  public final EasyTextView tvRelationSettings;

  @NonNull
  public final EasyConstraintLayout clExclusiveRemote;

  @NonNull
  public final EasyConstraintLayout clRelationSetting;

  /**
   * View id ivBack.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeartIllustration;

  @NonNull
  public final ImageView ivHeartline;

  @NonNull
  public final ImageView ivHouseIllustration;

  @NonNull
  public final ImageView ivMyAvatar;

  @NonNull
  public final ImageView ivPartnerAvatar;

  /**
   * View id rvConnectionRecords.
   */
  @NonNull
  public final RecyclerView rvRecords;

  /**
   * View id tvCountValue.
   */
  @NonNull
  public final TextView tvStatConnectCount;

  /**
   * View id tvDaziDays.
   */
  @NonNull
  public final TextView tvRelationDays;

  /**
   * View id tvDurationValue.
   */
  @NonNull
  public final TextView tvStatDuration;

  /**
   * View id tvMyName.
   */
  @NonNull
  public final TextView tvMyNickname;

  /**
   * View id tvPartnerName.
   */
  @NonNull
  public final TextView tvPartnerNickname;

  @NonNull
  public final TextView tvRemoteSubtitle;

  /**
   * View id tvRemoteTitle.
   */
  @NonNull
  public final TextView tvRemoteTitlePartner;

  /**
   * View id tvScoreValue.
   */
  @NonNull
  public final TextView tvStatScore;

  @NonNull
  public final TextView tvSettingSubtitle;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewTopBar;

  /**
   * Public, unlike the protected constructors of the invite bindings. It takes eleven TextView and
   * six ImageView parameters, so a misordered call still compiles and silently swaps views.
   */
  public ActivityIntimacyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyLinearLayout bgGradientLayout, EasyTextView tvRelationSettings,
      EasyConstraintLayout clExclusiveRemote, EasyConstraintLayout clRelationSetting,
      ImageView ivClose, ImageView ivHeartIllustration, ImageView ivHeartline,
      ImageView ivHouseIllustration, ImageView ivMyAvatar, ImageView ivPartnerAvatar,
      RecyclerView rvRecords, TextView tvStatConnectCount, TextView tvRelationDays,
      TextView tvStatDuration, TextView tvMyNickname, TextView tvPartnerNickname,
      TextView tvRemoteSubtitle, TextView tvRemoteTitlePartner, TextView tvStatScore,
      TextView tvSettingSubtitle, TextView tvSettingTitle, TextView tvTitle,
      RelativeLayout viewTopBar) {
    // The superclass keeps the component, the root and the local field count; the assignments
    // below only copy references.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgGradientLayout = bgGradientLayout;
    this.tvRelationSettings = tvRelationSettings;
    this.clExclusiveRemote = clExclusiveRemote;
    this.clRelationSetting = clRelationSetting;
    this.ivClose = ivClose;
    this.ivHeartIllustration = ivHeartIllustration;
    this.ivHeartline = ivHeartline;
    this.ivHouseIllustration = ivHouseIllustration;
    this.ivMyAvatar = ivMyAvatar;
    this.ivPartnerAvatar = ivPartnerAvatar;
    this.rvRecords = rvRecords;
    this.tvStatConnectCount = tvStatConnectCount;
    this.tvRelationDays = tvRelationDays;
    this.tvStatDuration = tvStatDuration;
    this.tvMyNickname = tvMyNickname;
    this.tvPartnerNickname = tvPartnerNickname;
    this.tvRemoteSubtitle = tvRemoteSubtitle;
    this.tvRemoteTitlePartner = tvRemoteTitlePartner;
    this.tvStatScore = tvStatScore;
    this.tvSettingSubtitle = tvSettingSubtitle;
    this.tvSettingTitle = tvSettingTitle;
    this.tvTitle = tvTitle;
    this.viewTopBar = viewTopBar;
  }

  /**
   * There is no overload without a parent, so callers that need a detached tree pass null and
   * false.
   */
  @NonNull
  public static ActivityIntimacyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which the signature allows to be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntimacyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_intimacy_home and returns the library's binding, typed through the type
    // argument. When attachToRoot is true the inflated tree is added to root.
    return ViewDataBinding.<ActivityIntimacyHomeBinding>inflateInternal(inflater, R.layout.activity_intimacy_home, root, attachToRoot, component);
  }
}
