/*
 * Typed holder for the views with ids in the activity_close_space layout: a gradient
 * EasyLinearLayout, image views, a LinearLayout and several text views. No data variables are
 * declared, so values must be set directly on the public fields. The inflate overloads and the two
 * bind overloads all end in the data binding library's inflateInternal or bind with this layout
 * id. The library creates the concrete subclass, which passes each view to the protected
 * constructor. Constructor parameters are in alphabetical order, not layout order, so the subclass
 * must pick the matching slot for each one.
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
 * Views of activity_close_space.xml that have an id, one field each.
 */
public abstract class ActivityCloseSpaceBinding extends ViewDataBinding {
  /**
   * The type comes from an external library, and the subclass casts slot 10 to it, so the layout
   * must declare this class for that id.
   */
  @NonNull
  public final com.github.fendavex.EasyLinearLayout elGradientBg;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivIllustration;

  @NonNull
  public final android.widget.ImageView ivInfo;

  @NonNull
  public final android.widget.LinearLayout llBtnInvited;

  @NonNull
  public final android.widget.TextView tvStatusDesc;

  @NonNull
  public final android.widget.TextView tvStatusTitle;

  @NonNull
  public final android.widget.TextView tvSub1;

  @NonNull
  public final android.widget.TextView tvSub2;

  @NonNull
  public final android.widget.TextView tvSub3;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Each argument must already be the view with the matching id; the constructor only stores it.
   */
  protected ActivityCloseSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.github.fendavex.EasyLinearLayout elGradientBg, android.widget.ImageView ivBack, android.widget.ImageView ivIllustration, android.widget.ImageView ivInfo, android.widget.LinearLayout llBtnInvited, android.widget.TextView tvStatusDesc, android.widget.TextView tvStatusTitle, android.widget.TextView tvSub1, android.widget.TextView tvSub2, android.widget.TextView tvSub3, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elGradientBg = elGradientBg;
    this.ivBack = ivBack;
    this.ivIllustration = ivIllustration;
    this.ivInfo = ivInfo;
    this.llBtnInvited = llBtnInvited;
    this.tvStatusDesc = tvStatusDesc;
    this.tvStatusTitle = tvStatusTitle;
    this.tvSub1 = tvSub1;
    this.tvSub2 = tvSub2;
    this.tvSub3 = tvSub3;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCloseSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCloseSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; with attachToRoot true the view is also added to root.
    return ViewDataBinding.<ActivityCloseSpaceBinding>inflateInternal(inflater, R.layout.activity_close_space, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloseSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the same result as inflating with a null root through the overload below, using the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCloseSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate with an explicit component; the null root means no parent layout params.
    return ViewDataBinding.<ActivityCloseSpaceBinding>inflateInternal(inflater, R.layout.activity_close_space, null, false, component);
  }

  public static ActivityCloseSpaceBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCloseSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding for the given layout id.
    return (ActivityCloseSpaceBinding) bind(component, view, R.layout.activity_close_space);
  }
}
