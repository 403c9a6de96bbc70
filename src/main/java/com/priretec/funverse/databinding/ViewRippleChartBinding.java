/*
 * Declares the binding type for the view_ripple_chart layout, which exposes its one PlayLineChart
 * as the non-null chart field. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * that layout id, and the three-argument form fills in DataBindingUtil's default binding
 * component.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priretec.funverse.view.PlayLineChart;
import com.xmxyxl.funverse.R;

/**
 * view_ripple_chart, which RippleChartView inflates into itself: one line chart.
 */
public abstract class ViewRippleChartBinding extends ViewDataBinding {
  @NonNull
  public final PlayLineChart chart;

  public ViewRippleChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayLineChart chart) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the view mapped to R.id.chart, so callers read it directly.
    this.chart = chart;
  }

  @NonNull
  public static ViewRippleChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRippleChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it, so chart is filled
    // on return.
    return ViewDataBinding.<ViewRippleChartBinding>inflateInternal(inflater, R.layout.view_ripple_chart, root, attachToRoot, component);
  }
}
