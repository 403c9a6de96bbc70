/*
 * Holds typed references to thirteen id-bearing views of activity_ring_challenge and provides the
 * static ways to create or find a binding for that layout. A subclass locates the views and passes
 * them to the protected constructor, which stores each in a final field. The inflate overloads
 * inflate the layout resource and return the binding of its root. The bind overloads attach to a
 * tree that is already inflated. Overloads without a component use DataBindingUtil's default.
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
 * Views of activity_ring_challenge.xml that have an id, one field each.
 */
public abstract class ActivityRingChallengeBinding extends ViewDataBinding {
  /**
   * Fields are listed in the layout's id order, not alphabetically, and the constructor takes them
   * in that order.
   */
  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final android.widget.TextView ruleInfo;

  @NonNull
  public final android.widget.TextView levelName;

  @NonNull
  public final android.widget.TextView rounds;

  @NonNull
  public final android.widget.TextView useTime;

  /**
   * Typed as the app's RingChallengeStepCurveView, so the layout must hold that class at this id,
   * or the subclass's cast fails.
   */
  @NonNull
  public final com.priretec.funverse.ui.device.RingChallengeStepCurveView waveView;

  @NonNull
  public final android.widget.TextView peak;

  @NonNull
  public final android.widget.TextView release;

  /**
   * A RecyclerView from androidx. No adapter or layout manager is assigned here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView levelList;

  @NonNull
  public final android.widget.TextView selectVoice;

  @NonNull
  public final android.widget.TextView consumeInfo;

  @NonNull
  public final android.widget.TextView charge;

  @NonNull
  public final android.widget.TextView startChallenge;

  /**
   * Takes the views in declaration order, which lines up one to one with slots 1 to 13 in the
   * subclass. Each view is stored without a null check.
   */
  protected ActivityRingChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView back, android.widget.TextView ruleInfo, android.widget.TextView levelName, android.widget.TextView rounds, android.widget.TextView useTime, com.priretec.funverse.ui.device.RingChallengeStepCurveView waveView, android.widget.TextView peak, android.widget.TextView release, androidx.recyclerview.widget.RecyclerView levelList, android.widget.TextView selectVoice, android.widget.TextView consumeInfo, android.widget.TextView charge, android.widget.TextView startChallenge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.ruleInfo = ruleInfo;
    this.levelName = levelName;
    this.rounds = rounds;
    this.useTime = useTime;
    this.waveView = waveView;
    this.peak = peak;
    this.release = release;
    this.levelList = levelList;
    this.selectVoice = selectVoice;
    this.consumeInfo = consumeInfo;
    this.charge = charge;
    this.startChallenge = startChallenge;
  }

  /**
   * With attachToRoot true, the new tree joins root. With false, root only lends layout
   * parameters.
   */
  @NonNull
  public static ActivityRingChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_ring_challenge and returns the binding built for
   * its root.
   */
  @NonNull
  public static ActivityRingChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRingChallengeBinding>inflateInternal(inflater, R.layout.activity_ring_challenge, root, attachToRoot, component);
  }

  /**
   * Without a parent, the root's layout_ attributes are not applied until the view is placed in
   * one.
   */
  @NonNull
  public static ActivityRingChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRingChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRingChallengeBinding>inflateInternal(inflater, R.layout.activity_ring_challenge, null, false, component);
  }

  /**
   * For an already inflated ring challenge tree. A binding already stored on the view is reused.
   */
  public static ActivityRingChallengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRingChallengeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses this binding class, so the cast succeeds.
    return (ActivityRingChallengeBinding) bind(component, view, R.layout.activity_ring_challenge);
  }
}
