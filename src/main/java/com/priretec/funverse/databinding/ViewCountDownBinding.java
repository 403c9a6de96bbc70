/*
 * Abstract data-binding type for view_count_down: a title, a LinearLayout timer row, day, hour,
 * minute and second texts, and two separators. ViewCountDownBindingImpl supplies the eight views
 * from its slot array. The inflate overloads route to ViewDataBinding.inflateInternal, filling in
 * DataBindingUtil's default component when none is given. The bind overloads wrap a view that is
 * already inflated.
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
 * Views of view_count_down.xml that have an id, one field each.
 */
public abstract class ViewCountDownBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clTimer;

  @NonNull
  public final android.widget.TextView tvDay;

  @NonNull
  public final android.widget.TextView tvHour;

  @NonNull
  public final android.widget.TextView tvMinute;

  @NonNull
  public final android.widget.TextView tvSecond;

  @NonNull
  public final android.widget.TextView tvSeparator1;

  @NonNull
  public final android.widget.TextView tvSeparator2;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters follow alphabetical field order, which differs from the slot order in the Impl.
   * Adding a view means updating both this parameter list and the casts there.
   */
  protected ViewCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout clTimer, android.widget.TextView tvDay, android.widget.TextView tvHour, android.widget.TextView tvMinute, android.widget.TextView tvSecond, android.widget.TextView tvSeparator1, android.widget.TextView tvSeparator2, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTimer = clTimer;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvSeparator1 = tvSeparator1;
    this.tvSeparator2 = tvSeparator2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so a component set through
    // DataBindingUtil.setDefaultComponent applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCountDownBinding>inflateInternal(inflater, R.layout.view_count_down, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add getRoot to a container itself.
    return ViewDataBinding.<ViewCountDownBinding>inflateInternal(inflater, R.layout.view_count_down, null, false, component);
  }

  public static ViewCountDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewCountDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The untyped base bind returns the binding the mapper creates for view_count_down, and the
    // cast narrows it.
    return (ViewCountDownBinding) bind(component, view, R.layout.view_count_down);
  }
}
