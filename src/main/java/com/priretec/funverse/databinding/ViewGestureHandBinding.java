/*
 * Abstract data-binding type for view_gesture_hand that holds five views: an EasyTextView button,
 * two EasyView views, a GestureSpeedView and a progress text. Creation goes only through inflate.
 * inflate routes to ViewDataBinding.inflateInternal, and the three-argument form fills in
 * DataBindingUtil's default component.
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

import com.github.fendavex.EasyTextView;
import com.github.fendavex.EasyView;
import com.priretec.funverse.view.GestureSpeedView;
import com.xmxyxl.funverse.R;

/**
 * view_gesture_hand, which GestureHandView inflates into itself: the drawing surface, the
 * intensity colour band, the pointer dot, the intensity number and the stop button.
 */
public abstract class ViewGestureHandBinding extends ViewDataBinding {
  @NonNull
  public final EasyTextView btnCancel;

  @NonNull
  public final EasyView colorView;

  /**
   * Typed as the app's GestureSpeedView, so callers reach its own methods without a cast.
   */
  @NonNull
  public final GestureSpeedView drawView;

  @NonNull
  public final EasyView pointView;

  @NonNull
  public final TextView tvProgress;

  /**
   * This parameter order must match the casts in ViewGestureHandBindingImpl, which takes each view
   * from its slot.
   */
  public ViewGestureHandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTextView btnCancel, EasyView colorView, GestureSpeedView drawView, EasyView pointView,
      TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.colorView = colorView;
    this.drawView = drawView;
    this.pointView = pointView;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static ViewGestureHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGestureHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding created for view_gesture_hand, typed as this abstract class.
    return ViewDataBinding.<ViewGestureHandBinding>inflateInternal(inflater, R.layout.view_gesture_hand, root, attachToRoot, component);
  }
}
