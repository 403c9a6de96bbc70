/*
 * Exposes the five id-bearing views of dialog_filter_ripple as final fields: a close image, two
 * RecyclerViews and two TextViews. A subclass passes them in once through the protected
 * constructor, and the fields never change after that. All static inflate and bind overloads end
 * at ViewDataBinding.inflateInternal or bind with R.layout.dialog_filter_ripple, and overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
 * Views of dialog_filter_ripple.xml that have an id, one field each.
 */
public abstract class DialogFilterRippleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * Only the view is held; setting an adapter and a layout manager is left to the code that owns
   * this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFunction;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTime;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the views arrive
   * already cast by the subclass.
   */
  protected DialogFilterRippleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, androidx.recyclerview.widget.RecyclerView rvFunction, androidx.recyclerview.widget.RecyclerView rvTime, android.widget.TextView tvCancel, android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvFunction = rvFunction;
    this.rvTime = rvTime;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogFilterRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFilterRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogFilterRippleBinding>inflateInternal(inflater, R.layout.dialog_filter_ripple, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFilterRippleBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload below, so a detached inflate still uses the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFilterRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view the caller must place, such as a
    // dialog's content.
    return ViewDataBinding.<DialogFilterRippleBinding>inflateInternal(inflater, R.layout.dialog_filter_ripple, null, false, component);
  }

  public static DialogFilterRippleBinding bind(@NonNull View view) {
    // Uses the default component, so bind behaves like the other default-component entry points.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFilterRippleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_filter_ripple layout, since bind picks
    // the binding class from that layout id.
    return (DialogFilterRippleBinding) bind(component, view, R.layout.dialog_filter_ripple);
  }
}
