/*
 * Holds final references to twelve views of R.layout.activity_basic_play, one ImageView, three
 * TextViews and eight LinearLayouts, set once by the constructor. Inflation runs through two paths
 * that both reach ViewDataBinding.inflateInternal: one with the caller's parent and attach flag,
 * and one that always uses a null parent without attachment. The bind overloads attach to a view
 * already inflated from this layout.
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
 * Views of activity_basic_play.xml that have an id, one field each.
 */
public abstract class ActivityBasicPlayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvCourse;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  @NonNull
  public final android.widget.LinearLayout llHandBt;

  @NonNull
  public final android.widget.LinearLayout llHand;

  @NonNull
  public final android.widget.LinearLayout llGesture;

  @NonNull
  public final android.widget.LinearLayout llShake;

  @NonNull
  public final android.widget.LinearLayout llVoice;

  @NonNull
  public final android.widget.LinearLayout llAction;

  @NonNull
  public final android.widget.LinearLayout llDeviceControl;

  @NonNull
  public final android.widget.LinearLayout llHighPlay;

  /**
   * Arguments bind by position, and the eight LinearLayout parameters share one type, so an
   * out-of-order call compiles yet assigns, say, llHand's view to llHandBt.
   */
  protected ActivityBasicPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.TextView tvCourse, android.widget.TextView tvDeviceName, android.widget.LinearLayout llHandBt, android.widget.LinearLayout llHand, android.widget.LinearLayout llGesture, android.widget.LinearLayout llShake, android.widget.LinearLayout llVoice, android.widget.LinearLayout llAction, android.widget.LinearLayout llDeviceControl, android.widget.LinearLayout llHighPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvCourse = tvCourse;
    this.tvDeviceName = tvDeviceName;
    this.llHandBt = llHandBt;
    this.llHand = llHand;
    this.llGesture = llGesture;
    this.llShake = llShake;
    this.llVoice = llVoice;
    this.llAction = llAction;
    this.llDeviceControl = llDeviceControl;
    this.llHighPlay = llHighPlay;
  }

  @NonNull
  public static ActivityBasicPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBasicPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBasicPlayBinding>inflateInternal(inflater, R.layout.activity_basic_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBasicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload below rather than the three-argument one; either
    // way the parent is null and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBasicPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is fixed to null and attachment to false, so the returned root is detached and
    // its layout_ attributes are not applied until the caller adds it with params.
    return ViewDataBinding.<ActivityBasicPlayBinding>inflateInternal(inflater, R.layout.activity_basic_play, null, false, component);
  }

  public static ActivityBasicPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBasicPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view already carries a binding, that binding is returned, so a view from a different
    // layout fails this cast with ClassCastException.
    return (ActivityBasicPlayBinding) bind(component, view, R.layout.activity_basic_play);
  }
}
