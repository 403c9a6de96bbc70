/*
 * Abstract data-binding type for view_float that exposes sixteen views: three ConstraintLayout
 * containers, three images, a PAGView, a LinearLayout countdown row, and its day, hour, minute and
 * second texts plus a day-unit text and two colon texts, and a corner-mark text. Its only factory
 * is inflate, which routes through ViewDataBinding.inflateInternal. DataBindingUtil's default
 * component is used unless one is given. No bind overload is declared here.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priretec.funverse.view.NoPaddingTextView;
import com.xmxyxl.funverse.R;

import org.libpag.PAGView;

public abstract class ViewFloatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCommon;

  @NonNull
  public final ConstraintLayout clDynamic;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseDynamic;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final LinearLayout llCountDown;

  /**
   * PAGView comes from the libpag library and plays PAG animations; the binding only holds the
   * reference.
   */
  @NonNull
  public final PAGView pagView;

  /**
   * The two colon texts use the app's NoPaddingTextView, so the constructor needs that exact type
   * at these positions.
   */
  @NonNull
  public final NoPaddingTextView tvHourColon;

  @NonNull
  public final NoPaddingTextView tvMinuteColon;

  @NonNull
  public final TextView tvCornerMark;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  /**
   * The sixteen views are passed in a fixed order that any subclass must match argument by
   * argument. The fields are final, so the set of views never changes after construction.
   */
  public ViewFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCommon, ConstraintLayout clDynamic, ConstraintLayout clRoot,
      ImageView ivClose, ImageView ivCloseDynamic, ImageView ivFloat, LinearLayout llCountDown,
      PAGView pagView, NoPaddingTextView tvHourColon, NoPaddingTextView tvMinuteColon,
      TextView tvCornerMark, TextView tvDay, TextView tvDayUnit, TextView tvHour, TextView tvMinute,
      TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCommon = clCommon;
    this.clDynamic = clDynamic;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.ivCloseDynamic = ivCloseDynamic;
    this.ivFloat = ivFloat;
    this.llCountDown = llCountDown;
    this.pagView = pagView;
    this.tvHourColon = tvHourColon;
    this.tvMinuteColon = tvMinuteColon;
    this.tvCornerMark = tvCornerMark;
    this.tvDay = tvDay;
    this.tvDayUnit = tvDayUnit;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @NonNull
  public static ViewFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFloatBinding>inflateInternal(inflater, R.layout.view_float, root, attachToRoot, component);
  }
}
