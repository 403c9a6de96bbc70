/*
 * Abstract data-binding type for view_corner_mark that holds an image, a text and a plain view,
 * which ViewCornerMarkBindingImpl fills from its slot array. The inflate overloads all go through
 * ViewDataBinding.inflateInternal, using DataBindingUtil's default component whenever none is
 * passed. The bind overloads attach to a view already inflated from this layout.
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
 * Views of view_corner_mark.xml that have an id, one field each.
 */
public abstract class ViewCornerMarkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivMark;

  @NonNull
  public final android.widget.TextView tvMark;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final android.view.View viewRedDot;

  /**
   * The fields are final and set only here, so a binding refers to the same three views for its
   * whole life.
   */
  protected ViewCornerMarkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivMark, android.widget.TextView tvMark, android.view.View viewRedDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMark = ivMark;
    this.tvMark = tvMark;
    this.viewRedDot = viewRedDot;
  }

  @NonNull
  public static ViewCornerMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCornerMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCornerMarkBinding>inflateInternal(inflater, R.layout.view_corner_mark, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCornerMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCornerMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached.
    return ViewDataBinding.<ViewCornerMarkBinding>inflateInternal(inflater, R.layout.view_corner_mark, null, false, component);
  }

  public static ViewCornerMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewCornerMarkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCornerMarkBinding) bind(component, view, R.layout.view_corner_mark);
  }
}
