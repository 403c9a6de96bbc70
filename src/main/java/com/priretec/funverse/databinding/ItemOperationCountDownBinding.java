/*
 * Abstract binding for item_operation_count_down. It holds final references to the root row, two
 * colon views of type NoPaddingTextView, and the day, hour, minute, second and title text views.
 * Its two inflate overloads both take a parent; the three-argument one adds the default
 * DataBindingComponent and the four-argument one calls inflateInternal with
 * R.layout.item_operation_count_down. No variables are declared, so code outside the binding
 * writes the countdown texts.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priretec.funverse.view.NoPaddingTextView;
import com.xmxyxl.funverse.R;

public abstract class ItemOperationCountDownBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NoPaddingTextView tvHourColon;

  @NonNull
  public final NoPaddingTextView tvMinuteColon;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are assigned once here and the fields are final, so the subclass must pass them in
   * exactly this parameter order.
   */
  public ItemOperationCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, NoPaddingTextView tvHourColon, NoPaddingTextView tvMinuteColon,
      TextView tvDay, TextView tvHour, TextView tvMinute, TextView tvSecond, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.tvHourColon = tvHourColon;
    this.tvMinuteColon = tvMinuteColon;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemOperationCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOperationCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; either way the returned
    // binding wraps the inflated views.
    return ViewDataBinding.<ItemOperationCountDownBinding>inflateInternal(inflater, R.layout.item_operation_count_down, root, attachToRoot, component);
  }
}
