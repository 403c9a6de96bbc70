/*
 * Gives typed handles to the eleven id-carrying views of activity_create_ripple, among them a
 * RippleChartView from the app's view package and a RecyclerView, and provides the static inflate
 * and bind factories. All inflate paths end in inflateInternal with
 * R.layout.activity_create_ripple, supplying DataBindingUtil's default component when the caller
 * gives none. Both bind paths end in the base class bind and cast to this type. The constructor
 * fills the fields once, in the same order in which the Impl subclass reads slots 1 to 11.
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
 * Views of activity_create_ripple.xml that have an id, one field each.
 */
public abstract class ActivityCreateRippleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvSave;

  /**
   * The only field whose type comes from the app itself; the view with id rippleChart must be a
   * RippleChartView, or the cast in the Impl constructor fails.
   */
  @NonNull
  public final com.priretec.funverse.view.RippleChartView rippleChart;

  @NonNull
  public final android.widget.TextView tvVibrate;

  @NonNull
  public final android.widget.TextView tvSuck;

  @NonNull
  public final android.widget.TextView tvStepTime;

  @NonNull
  public final android.widget.TextView tvTotal;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSegment;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @NonNull
  public final android.widget.TextView tvAdd;

  /**
   * Sets every field before returning; because all of them are final, getting a different set of
   * views means creating a new binding.
   */
  protected ActivityCreateRippleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.TextView tvSave, com.priretec.funverse.view.RippleChartView rippleChart, android.widget.TextView tvVibrate, android.widget.TextView tvSuck, android.widget.TextView tvStepTime, android.widget.TextView tvTotal, androidx.recyclerview.widget.RecyclerView rvSegment, android.widget.TextView tvEmpty, android.widget.TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvSave = tvSave;
    this.rippleChart = rippleChart;
    this.tvVibrate = tvVibrate;
    this.tvSuck = tvSuck;
    this.tvStepTime = tvStepTime;
    this.tvTotal = tvTotal;
    this.rvSegment = rvSegment;
    this.tvEmpty = tvEmpty;
    this.tvAdd = tvAdd;
  }

  /**
   * attachToRoot true adds the new tree to root; false lets root only shape the layout parameters.
   */
  @NonNull
  public static ActivityCreateRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateRippleBinding>inflateInternal(inflater, R.layout.activity_create_ripple, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateRippleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the layout root comes back unattached.
   */
  @NonNull
  public static ActivityCreateRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateRippleBinding>inflateInternal(inflater, R.layout.activity_create_ripple, null, false, component);
  }

  public static ActivityCreateRippleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result for activity_create_ripple to this type.
   */
  public static ActivityCreateRippleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateRippleBinding) bind(component, view, R.layout.activity_create_ripple);
  }
}
