/*
 * Exposes the six TextViews of the estimate dialog as final fields, set once through the protected
 * constructor, and offers static inflate and bind entry points for
 * R.layout.dialog_estimate_consumption. Every path ends at ViewDataBinding.inflateInternal or bind
 * with that layout id, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xmxyxl.funverse.R;

/**
 * 预估消耗弹窗（EstimateConsumptionDialog）：总计和四档范围。
 */
public abstract class DialogEstimateConsumptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeView;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView range1Text;

  @NonNull
  public final TextView range2Text;

  @NonNull
  public final TextView range3Text;

  @NonNull
  public final TextView range4Text;

  /**
   * _localFieldCount is the number of observed fields; DialogEstimateConsumptionBindingImpl passes
   * 0.
   */
  protected DialogEstimateConsumptionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeView, TextView totalText, TextView range1Text, TextView range2Text, TextView range3Text, TextView range4Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.totalText = totalText;
    this.range1Text = range1Text;
    this.range2Text = range2Text;
    this.range3Text = range3Text;
    this.range4Text = range4Text;
  }

  @NonNull
  public static DialogEstimateConsumptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEstimateConsumptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<DialogEstimateConsumptionBinding>inflateInternal(inflater, R.layout.dialog_estimate_consumption, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEstimateConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No inflate overload with a component alone exists here, so a detached inflate goes through
    // the three-argument form with a null parent and still gets the default component.
    return inflate(inflater, null, false);
  }

  public static DialogEstimateConsumptionBinding bind(@NonNull View view) {
    // Uses the default component; the cast in the next overload holds only for a
    // dialog_estimate_consumption root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEstimateConsumptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEstimateConsumptionBinding) bind(component, view, R.layout.dialog_estimate_consumption);
  }
}
