/*
 * Holds typed references to fourteen id-bearing views of activity_reward_center and provides the
 * static ways to create or find a binding for that layout. The views are handed in by the
 * protected constructor, which a subclass calls after locating them, and are stored as final
 * fields. The inflate overloads inflate the layout resource and return the binding of its root.
 * The bind overloads attach to a tree that is already inflated. The forms without a component use
 * DataBindingUtil's default one.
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
 * 领取中心（RewardCenterActivity）。
 */
// genbind (h18)
public abstract class ActivityRewardCenterBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order of their names, and the constructor's parameters
   * follow that same order.
   */
  @NonNull
  public final android.widget.TextView adCoinValueText;

  @NonNull
  public final android.widget.ImageView backIcon;

  @NonNull
  public final android.widget.TextView coinValueText;

  @NonNull
  public final android.widget.ImageView day7CoinIcon;

  @NonNull
  public final android.widget.LinearLayout day7Layout;

  @NonNull
  public final android.widget.TextView day7Text;

  @NonNull
  public final android.widget.LinearLayout daysRow1;

  @NonNull
  public final android.widget.LinearLayout daysRow2;

  @NonNull
  public final android.widget.LinearLayout signButton;

  @NonNull
  public final android.widget.TextView signButtonText;

  @NonNull
  public final android.widget.ImageView signCoinIcon;

  @NonNull
  public final android.widget.TextView signRewardText;

  /**
   * A RecyclerView from androidx, so the layout needs that library at runtime. No adapter or
   * layout manager is set here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView taskList;

  @NonNull
  public final android.widget.LinearLayout watchVideoButton;

  /**
   * _localFieldCount is how many observable fields the subclass watches. Each of the fourteen
   * views is stored exactly as passed, with no null check.
   */
  protected ActivityRewardCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView adCoinValueText, android.widget.ImageView backIcon, android.widget.TextView coinValueText, android.widget.ImageView day7CoinIcon, android.widget.LinearLayout day7Layout, android.widget.TextView day7Text, android.widget.LinearLayout daysRow1, android.widget.LinearLayout daysRow2, android.widget.LinearLayout signButton, android.widget.TextView signButtonText, android.widget.ImageView signCoinIcon, android.widget.TextView signRewardText, androidx.recyclerview.widget.RecyclerView taskList, android.widget.LinearLayout watchVideoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adCoinValueText = adCoinValueText;
    this.backIcon = backIcon;
    this.coinValueText = coinValueText;
    this.day7CoinIcon = day7CoinIcon;
    this.day7Layout = day7Layout;
    this.day7Text = day7Text;
    this.daysRow1 = daysRow1;
    this.daysRow2 = daysRow2;
    this.signButton = signButton;
    this.signButtonText = signButtonText;
    this.signCoinIcon = signCoinIcon;
    this.signRewardText = signRewardText;
    this.taskList = taskList;
    this.watchVideoButton = watchVideoButton;
  }

  /**
   * With attachToRoot true, the inflated tree joins root. With false, root only provides layout
   * parameters.
   */
  @NonNull
  public static ActivityRewardCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_reward_center and returns the binding built for its
   * root, typed as this class.
   */
  @NonNull
  public static ActivityRewardCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardCenterBinding>inflateInternal(inflater, R.layout.activity_reward_center, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout_ attributes stay unapplied until the view is added
   * somewhere.
   */
  @NonNull
  public static ActivityRewardCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflate with an explicit component.
   */
  @NonNull
  public static ActivityRewardCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardCenterBinding>inflateInternal(inflater, R.layout.activity_reward_center, null, false, component);
  }

  /**
   * For an already inflated reward center tree. A binding already attached to the view is returned
   * instead of a new one.
   */
  public static ActivityRewardCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRewardCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // This layout id selects this binding class, which makes the cast hold.
    return (ActivityRewardCenterBinding) bind(component, view, R.layout.activity_reward_center);
  }
}
