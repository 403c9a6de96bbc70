/*
 * Gives typed access to the close image and the GestureHandView of the activity_gesture_hand
 * layout. Four inflate overloads all end in inflateInternal with this layout id, and two bind
 * overloads wrap a tree that is already inflated. The overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent(). Either path returns an instance whose final fields
 * were set once by the protected constructor.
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
 * Views of activity_gesture_hand.xml that have an id, one field each.
 */
public abstract class ActivityGestureHandBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final com.priretec.funverse.view.GestureHandView gestureHandView;

  /**
   * Receives views that the subclass already found in the inflated tree and stores them as given.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityGestureHandBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeButton, com.priretec.funverse.view.GestureHandView gestureHandView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.gestureHandView = gestureHandView;
  }

  @NonNull
  public static ActivityGestureHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGestureHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGestureHandBinding>inflateInternal(inflater, R.layout.activity_gesture_hand, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGestureHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGestureHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGestureHandBinding>inflateInternal(inflater, R.layout.activity_gesture_hand, null, false, component);
  }

  public static ActivityGestureHandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGestureHandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind(Object, View, int) returns the base
    // ViewDataBinding type for this layout id.
    return (ActivityGestureHandBinding) bind(component, view, R.layout.activity_gesture_hand);
  }
}
