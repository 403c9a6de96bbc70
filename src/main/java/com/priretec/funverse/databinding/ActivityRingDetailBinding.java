/*
 * Holds one final typed reference to each view of the ring detail screen, so callers can reach the
 * views without looking them up by id. These cover the page header and debug buttons, the bound
 * robot and user area, the metric tiles, and the sleep, activity and heart sections. The single
 * constructor takes every view as a positional argument and passes the component, root and local
 * field count to ViewDataBinding. It then stores each argument unchanged in the field of the same
 * name. ActivityRingDetailBindingImpl decides which slot fills each argument, so the parameter
 * order here and the argument order there must match exactly.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.fendavex.EasyConstraintLayout;
import com.github.fendavex.EasyImageView;
import com.github.fendavex.EasyLinearLayout;
import com.github.fendavex.EasyTextView;
import com.github.fendavex.EasyView;
import com.priretec.funverse.ui.device.HeartRateWaveView;
import com.priretec.funverse.ui.device.SleepRingGaugeView;
import com.priretec.funverse.ui.device.SyncHorizontalScrollView;

/**
 * Being abstract, this class cannot be created directly; a subclass that knows the slot numbers
 * must build it, and it adds no behaviour beyond storing views.
 */
public abstract class ActivityRingDetailBinding extends ViewDataBinding {
  /**
   * ActivityRingDetailBindingImpl fills this from slot 75, while boxDetailSteps below gets slot
   * 71; the fields follow name order, not slot order, so the slot numbers must be looked up in the
   * subclass.
   */
  @NonNull
  public final EasyConstraintLayout boxDetailCalories;

  @NonNull
  public final EasyConstraintLayout boxDetailSteps;

  @NonNull
  public final EasyLinearLayout btnChangeRobot;

  /**
   * btnErrorLog, btnPrintRawData and btnToggleReportDelete are plain TextView fields that come
   * from slots 8, 9 and 7, the entries right after llDebugBar at slot 6.
   */
  @NonNull
  public final TextView btnErrorLog;

  @NonNull
  public final TextView btnPrintRawData;

  @NonNull
  public final EasyTextView btnSelectRobot;

  @NonNull
  public final TextView btnToggleReportDelete;

  @NonNull
  public final EasyLinearLayout btnWakeRobot;

  @NonNull
  public final EasyConstraintLayout cardActivitySection;

  @NonNull
  public final EasyConstraintLayout cardDailyNote;

  @NonNull
  public final EasyConstraintLayout cardHeartSection;

  @NonNull
  public final EasyConstraintLayout cardMetricHeart;

  @NonNull
  public final EasyConstraintLayout cardMetricSleep;

  @NonNull
  public final EasyConstraintLayout cardMetricSteps;

  @NonNull
  public final EasyConstraintLayout cardSleepSection;

  @NonNull
  public final EasyConstraintLayout clCardBottomBar;

  /**
   * dotDeep, dotLight and dotRem come from slots 56, 58 and 60, each one slot before its duration
   * text at 57, 59 and 61.
   */
  @NonNull
  public final EasyView dotDeep;

  @NonNull
  public final EasyView dotLight;

  @NonNull
  public final EasyView dotRem;

  /**
   * The four FrameLayout fields come from slots 10, 18, 21 and 12; since they share a type, mixing
   * up their order in the subclass compiles and binds the wrong frame.
   */
  @NonNull
  public final FrameLayout flAvatarContainer;

  @NonNull
  public final FrameLayout flBoundRobot;

  @NonNull
  public final FrameLayout flBoundUser;

  @NonNull
  public final FrameLayout flUnboundCircle;

  /**
   * heartRateWaveView, hsvTimeline and sleepGaugeView are typed as app-specific view classes, so a
   * different view type at slot 91, 89 or 54 would throw ClassCastException when the subclass is
   * constructed.
   */
  @NonNull
  public final HeartRateWaveView heartRateWaveView;

  @NonNull
  public final SyncHorizontalScrollView hsvTimeline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EasyImageView ivBoundRobotAvatar;

  @NonNull
  public final EasyImageView ivBoundUserAvatar;

  @NonNull
  public final ImageView ivCardRingIcon;

  @NonNull
  public final ImageView ivHeartBeat;

  @NonNull
  public final ImageView ivNoteIcon;

  /**
   * ivPageBg takes slot 2, the lowest slot given by an id; ivBack, tvTitle and ivSetting follow at
   * 3, 4 and 5.
   */
  @NonNull
  public final ImageView ivPageBg;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSleepEndIcon;

  @NonNull
  public final ImageView ivSleepStartIcon;

  @NonNull
  public final ImageView ivUnboundRing;

  /**
   * layoutBound is a ConstraintLayout from slot 17, whereas layoutUnbound is a LinearLayout from
   * slot 11, so changing either view's type means changing both the field type and the subclass
   * cast.
   */
  @NonNull
  public final ConstraintLayout layoutBound;

  @NonNull
  public final LinearLayout layoutUnbound;

  @NonNull
  public final EasyLinearLayout llActivityReminderBox;

  @NonNull
  public final LinearLayout llCardActions;

  /**
   * llDebugBar is slot 6, right before the three debug TextView buttons at slots 7 to 9.
   */
  @NonNull
  public final LinearLayout llDebugBar;

  @NonNull
  public final LinearLayout llGreetingContainer;

  @NonNull
  public final LinearLayout llHeartContent;

  @NonNull
  public final LinearLayout llHeartVal;

  @NonNull
  public final EasyLinearLayout llHrvBadge;

  @NonNull
  public final LinearLayout llMainHeartRate;

  @NonNull
  public final LinearLayout llRingStatusInfo;

  @NonNull
  public final LinearLayout llSleepBreakdown;

  @NonNull
  public final EasyLinearLayout llSleepScoreBox;

  @NonNull
  public final LinearLayout llSleepTimes;

  @NonNull
  public final EasyLinearLayout llStatusBadge;

  @NonNull
  public final LinearLayout llStepVal;

  @NonNull
  public final LinearLayout llTimeline;

  @NonNull
  public final SleepRingGaugeView sleepGaugeView;

  /**
   * tvAccompanyDays comes from slot 26, just after tvConnectingTag at 25.
   */
  @NonNull
  public final TextView tvAccompanyDays;

  @NonNull
  public final TextView tvActivityReminderDesc;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvBoundRobotName;

  @NonNull
  public final TextView tvBoundUserName;

  @NonNull
  public final TextView tvCalorieSubLabel;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final TextView tvCardRingName;

  @NonNull
  public final TextView tvCardRingStatus;

  @NonNull
  public final TextView tvConnectingTag;

  @NonNull
  public final TextView tvDeepSleepDuration;

  @NonNull
  public final TextView tvDetailCalories;

  @NonNull
  public final TextView tvDetailHeartVal;

  @NonNull
  public final TextView tvDetailSteps;

  @NonNull
  public final TextView tvFooterNote;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvHeartStatusVal;

  @NonNull
  public final TextView tvHeartTitle;

  @NonNull
  public final TextView tvHrvVal;

  @NonNull
  public final TextView tvLightSleepDuration;

  @NonNull
  public final TextView tvNoteContent;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvRemSleepDuration;

  @NonNull
  public final TextView tvSleepEndTime;

  @NonNull
  public final TextView tvSleepScoreDesc;

  @NonNull
  public final TextView tvSleepStartTime;

  @NonNull
  public final TextView tvSleepTitle;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final TextView tvStepSubLabel;

  @NonNull
  public final TextView tvStepUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopHeart;

  @NonNull
  public final TextView tvTopSleep;

  @NonNull
  public final TextView tvTopSteps;

  @NonNull
  public final TextView tvUnboundDesc;

  @NonNull
  public final TextView tvUnboundTitle;

  @NonNull
  public final TextView tvWakeRobot;

  /**
   * topBarLayout is the only field filled from slot 1, which has no id entry. The subclass clears
   * its tag and passes it to setStatueBarMarginTop during the first binding pass.
   */
  @NonNull
  public final RelativeLayout topBarLayout;

  /**
   * viewCardRingStatusDot is an EasyView from slot 31, between tvCardRingName at 30 and
   * tvCardRingStatus at 32.
   */
  @NonNull
  public final EasyView viewCardRingStatusDot;

  /**
   * Forty parameters share the TextView type: thirty-seven tv fields plus three btn fields.
   * Swapping two of them still compiles but silently wires the wrong views, so any change here
   * must be mirrored in the argument list of ActivityRingDetailBindingImpl.
   */
  public ActivityRingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyConstraintLayout boxDetailCalories, EasyConstraintLayout boxDetailSteps,
      EasyLinearLayout btnChangeRobot, TextView btnErrorLog, TextView btnPrintRawData,
      EasyTextView btnSelectRobot, TextView btnToggleReportDelete, EasyLinearLayout btnWakeRobot,
      EasyConstraintLayout cardActivitySection, EasyConstraintLayout cardDailyNote,
      EasyConstraintLayout cardHeartSection, EasyConstraintLayout cardMetricHeart,
      EasyConstraintLayout cardMetricSleep, EasyConstraintLayout cardMetricSteps,
      EasyConstraintLayout cardSleepSection, EasyConstraintLayout clCardBottomBar,
      EasyView dotDeep, EasyView dotLight, EasyView dotRem, FrameLayout flAvatarContainer,
      FrameLayout flBoundRobot, FrameLayout flBoundUser, FrameLayout flUnboundCircle,
      HeartRateWaveView heartRateWaveView, SyncHorizontalScrollView hsvTimeline, ImageView ivBack,
      EasyImageView ivBoundRobotAvatar, EasyImageView ivBoundUserAvatar, ImageView ivCardRingIcon,
      ImageView ivHeartBeat, ImageView ivNoteIcon, ImageView ivPageBg, ImageView ivSetting,
      ImageView ivSleepEndIcon, ImageView ivSleepStartIcon, ImageView ivUnboundRing,
      ConstraintLayout layoutBound, LinearLayout layoutUnbound,
      EasyLinearLayout llActivityReminderBox, LinearLayout llCardActions, LinearLayout llDebugBar,
      LinearLayout llGreetingContainer, LinearLayout llHeartContent, LinearLayout llHeartVal,
      EasyLinearLayout llHrvBadge, LinearLayout llMainHeartRate, LinearLayout llRingStatusInfo,
      LinearLayout llSleepBreakdown, EasyLinearLayout llSleepScoreBox, LinearLayout llSleepTimes,
      EasyLinearLayout llStatusBadge, LinearLayout llStepVal, LinearLayout llTimeline,
      SleepRingGaugeView sleepGaugeView, TextView tvAccompanyDays, TextView tvActivityReminderDesc,
      TextView tvActivityTitle, TextView tvBoundRobotName, TextView tvBoundUserName,
      TextView tvCalorieSubLabel, TextView tvCalorieUnit, TextView tvCardRingName,
      TextView tvCardRingStatus, TextView tvConnectingTag, TextView tvDeepSleepDuration,
      TextView tvDetailCalories, TextView tvDetailHeartVal, TextView tvDetailSteps,
      TextView tvFooterNote, TextView tvGreeting, TextView tvHeartStatusVal, TextView tvHeartTitle,
      TextView tvHrvVal, TextView tvLightSleepDuration, TextView tvNoteContent, TextView tvNoteTitle,
      TextView tvRemSleepDuration, TextView tvSleepEndTime, TextView tvSleepScoreDesc,
      TextView tvSleepStartTime, TextView tvSleepTitle, TextView tvStatusDesc,
      TextView tvStepSubLabel, TextView tvStepUnit, TextView tvTitle, TextView tvTopHeart,
      TextView tvTopSleep, TextView tvTopSteps, TextView tvUnboundDesc, TextView tvUnboundTitle,
      TextView tvWakeRobot, RelativeLayout topBarLayout, EasyView viewCardRingStatusDot) {
    // The subclass passes 0 as the local field count, which fits its onFieldChange, since no
    // observable field is registered.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment is a plain copy with no null check, so a null argument leaves a @NonNull
    // field null without any error here.
    this.boxDetailCalories = boxDetailCalories;
    this.boxDetailSteps = boxDetailSteps;
    this.btnChangeRobot = btnChangeRobot;
    this.btnErrorLog = btnErrorLog;
    this.btnPrintRawData = btnPrintRawData;
    this.btnSelectRobot = btnSelectRobot;
    this.btnToggleReportDelete = btnToggleReportDelete;
    this.btnWakeRobot = btnWakeRobot;
    this.cardActivitySection = cardActivitySection;
    this.cardDailyNote = cardDailyNote;
    this.cardHeartSection = cardHeartSection;
    this.cardMetricHeart = cardMetricHeart;
    this.cardMetricSleep = cardMetricSleep;
    this.cardMetricSteps = cardMetricSteps;
    this.cardSleepSection = cardSleepSection;
    this.clCardBottomBar = clCardBottomBar;
    this.dotDeep = dotDeep;
    this.dotLight = dotLight;
    this.dotRem = dotRem;
    this.flAvatarContainer = flAvatarContainer;
    this.flBoundRobot = flBoundRobot;
    this.flBoundUser = flBoundUser;
    this.flUnboundCircle = flUnboundCircle;
    this.heartRateWaveView = heartRateWaveView;
    this.hsvTimeline = hsvTimeline;
    this.ivBack = ivBack;
    this.ivBoundRobotAvatar = ivBoundRobotAvatar;
    this.ivBoundUserAvatar = ivBoundUserAvatar;
    this.ivCardRingIcon = ivCardRingIcon;
    this.ivHeartBeat = ivHeartBeat;
    this.ivNoteIcon = ivNoteIcon;
    this.ivPageBg = ivPageBg;
    this.ivSetting = ivSetting;
    this.ivSleepEndIcon = ivSleepEndIcon;
    this.ivSleepStartIcon = ivSleepStartIcon;
    this.ivUnboundRing = ivUnboundRing;
    this.layoutBound = layoutBound;
    this.layoutUnbound = layoutUnbound;
    this.llActivityReminderBox = llActivityReminderBox;
    this.llCardActions = llCardActions;
    this.llDebugBar = llDebugBar;
    this.llGreetingContainer = llGreetingContainer;
    this.llHeartContent = llHeartContent;
    this.llHeartVal = llHeartVal;
    this.llHrvBadge = llHrvBadge;
    this.llMainHeartRate = llMainHeartRate;
    this.llRingStatusInfo = llRingStatusInfo;
    this.llSleepBreakdown = llSleepBreakdown;
    this.llSleepScoreBox = llSleepScoreBox;
    this.llSleepTimes = llSleepTimes;
    this.llStatusBadge = llStatusBadge;
    this.llStepVal = llStepVal;
    this.llTimeline = llTimeline;
    this.sleepGaugeView = sleepGaugeView;
    this.tvAccompanyDays = tvAccompanyDays;
    this.tvActivityReminderDesc = tvActivityReminderDesc;
    this.tvActivityTitle = tvActivityTitle;
    this.tvBoundRobotName = tvBoundRobotName;
    this.tvBoundUserName = tvBoundUserName;
    this.tvCalorieSubLabel = tvCalorieSubLabel;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvCardRingName = tvCardRingName;
    this.tvCardRingStatus = tvCardRingStatus;
    this.tvConnectingTag = tvConnectingTag;
    this.tvDeepSleepDuration = tvDeepSleepDuration;
    this.tvDetailCalories = tvDetailCalories;
    this.tvDetailHeartVal = tvDetailHeartVal;
    this.tvDetailSteps = tvDetailSteps;
    this.tvFooterNote = tvFooterNote;
    this.tvGreeting = tvGreeting;
    this.tvHeartStatusVal = tvHeartStatusVal;
    this.tvHeartTitle = tvHeartTitle;
    this.tvHrvVal = tvHrvVal;
    this.tvLightSleepDuration = tvLightSleepDuration;
    this.tvNoteContent = tvNoteContent;
    this.tvNoteTitle = tvNoteTitle;
    this.tvRemSleepDuration = tvRemSleepDuration;
    this.tvSleepEndTime = tvSleepEndTime;
    this.tvSleepScoreDesc = tvSleepScoreDesc;
    this.tvSleepStartTime = tvSleepStartTime;
    this.tvSleepTitle = tvSleepTitle;
    this.tvStatusDesc = tvStatusDesc;
    this.tvStepSubLabel = tvStepSubLabel;
    this.tvStepUnit = tvStepUnit;
    this.tvTitle = tvTitle;
    this.tvTopHeart = tvTopHeart;
    this.tvTopSleep = tvTopSleep;
    this.tvTopSteps = tvTopSteps;
    this.tvUnboundDesc = tvUnboundDesc;
    this.tvUnboundTitle = tvUnboundTitle;
    this.tvWakeRobot = tvWakeRobot;
    this.topBarLayout = topBarLayout;
    this.viewCardRingStatusDot = viewCardRingStatusDot;
  }
}
