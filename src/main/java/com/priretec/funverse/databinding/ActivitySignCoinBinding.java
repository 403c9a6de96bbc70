/*
 * Gives typed access to the ten views of the activity_sign_coin layout through public final
 * fields. Static inflate and bind overloads resolve a missing component to DataBindingUtil's
 * default and pass R.layout.activity_sign_coin to the library. The fields are set once by the
 * protected constructor, which the implementing class calls with views taken from its slot array.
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
 * 任务中心（SignCoinActivity）。
 */
// genbind (h18)
public abstract class ActivitySignCoinBinding extends ViewDataBinding {
  /**
   * A TextView, not a Button, so callers get only TextView methods.
   */
  @NonNull
  public final android.widget.TextView btnSign;

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * Shares its type with rvTask, so a swap in the constructor call would compile unnoticed.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCalendar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTask;

  @NonNull
  public final android.widget.TextView tvContinuousDays;

  @NonNull
  public final android.widget.TextView tvMonth;

  @NonNull
  public final android.widget.TextView tvNextMonth;

  @NonNull
  public final android.widget.TextView tvObtainCoin;

  @NonNull
  public final android.widget.TextView tvPrevMonth;

  @NonNull
  public final android.widget.TextView tvToggle;

  /**
   * Parameters follow the fields' alphabetical order, from btnSign to tvToggle; _localFieldCount
   * sizes ViewDataBinding's table of observed fields.
   */
  protected ActivitySignCoinBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnSign, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView rvCalendar, androidx.recyclerview.widget.RecyclerView rvTask, android.widget.TextView tvContinuousDays, android.widget.TextView tvMonth, android.widget.TextView tvNextMonth, android.widget.TextView tvObtainCoin, android.widget.TextView tvPrevMonth, android.widget.TextView tvToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSign = btnSign;
    this.ivBack = ivBack;
    this.rvCalendar = rvCalendar;
    this.rvTask = rvTask;
    this.tvContinuousDays = tvContinuousDays;
    this.tvMonth = tvMonth;
    this.tvNextMonth = tvNextMonth;
    this.tvObtainCoin = tvObtainCoin;
    this.tvPrevMonth = tvPrevMonth;
    this.tvToggle = tvToggle;
  }

  @NonNull
  public static ActivitySignCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivitySignCoinBinding>inflateInternal(inflater, R.layout.activity_sign_coin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the returned root is unattached.
    return ViewDataBinding.<ActivitySignCoinBinding>inflateInternal(inflater, R.layout.activity_sign_coin, null, false, component);
  }

  public static ActivitySignCoinBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySignCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view roots activity_sign_coin, since the layout id picks the binding
    // class built.
    return (ActivitySignCoinBinding) bind(component, view, R.layout.activity_sign_coin);
  }
}
