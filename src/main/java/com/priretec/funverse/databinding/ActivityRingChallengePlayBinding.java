/*
 * Holds typed references to the views of the activity_ring_challenge_play layout and inflates that
 * layout through the data binding runtime. A caller gets an instance from either inflate overload;
 * both end in ViewDataBinding.inflateInternal with the same layout resource, and the caller then
 * reads the final public view fields directly. It declares no data variables, and its only
 * factories are two inflate overloads that differ in whether a binding component is passed
 * explicitly.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.fendavex.EasyConstraintLayout;
import com.priretec.funverse.ui.device.RingChallengeMiniWaveView;
import com.priretec.funverse.ui.device.RingChallengePulseCircleView;
import com.xmxyxl.funverse.R;

/**
 * Views of the ring challenge play screen. Fields are named as the screen reads them; the notes
 * give the view id where it differs.
 */
public abstract class ActivityRingChallengePlayBinding extends ViewDataBinding {
  @NonNull
  public final EasyConstraintLayout cardStatusBar;

  /**
   * View id ivBack.
   */
  @NonNull
  public final ImageView selectVoiceIcon;

  /**
   * View id llStopChallenge.
   */
  @NonNull
  public final LinearLayout stepLayout1;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final RingChallengeMiniWaveView miniWaveView;

  @NonNull
  public final RingChallengePulseCircleView pulseCircleView;

  /**
   * View id tvCurrentRound.
   */
  @NonNull
  public final TextView stepText1;

  /**
   * View id tvFinish.
   */
  @NonNull
  public final TextView stepText2;

  /**
   * View id tvStagePrompt.
   */
  @NonNull
  public final TextView stepText3;

  /**
   * View id tvTimer.
   */
  @NonNull
  public final TextView stepText4;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout rootRelativeLayout;

  /**
   * Receives each view already looked up by a subclass and stores it once. The view arguments must
   * come in this exact order: several share the type TextView or LinearLayout, so a swap would
   * still compile but would point a field at the wrong view.
   */
  public ActivityRingChallengePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyConstraintLayout cardStatusBar, ImageView selectVoiceIcon, LinearLayout stepLayout1,
      LinearLayout llTimer, RingChallengeMiniWaveView miniWaveView,
      RingChallengePulseCircleView pulseCircleView, TextView stepText1, TextView stepText2,
      TextView stepText3, TextView stepText4, TextView tvTitle, RelativeLayout rootRelativeLayout) {
    // _localFieldCount goes on to the runtime, which sizes its table of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardStatusBar = cardStatusBar;
    this.selectVoiceIcon = selectVoiceIcon;
    this.stepLayout1 = stepLayout1;
    this.llTimer = llTimer;
    this.miniWaveView = miniWaveView;
    this.pulseCircleView = pulseCircleView;
    this.stepText1 = stepText1;
    this.stepText2 = stepText2;
    this.stepText3 = stepText3;
    this.stepText4 = stepText4;
    this.tvTitle = tvTitle;
    this.rootRelativeLayout = rootRelativeLayout;
  }

  /**
   * Fills in the default binding component, which is null when none has been set globally.
   */
  @NonNull
  public static ActivityRingChallengePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static ActivityRingChallengePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRingChallengePlayBinding>inflateInternal(inflater, R.layout.activity_ring_challenge_play, root, attachToRoot, component);
  }
}
