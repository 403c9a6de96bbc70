/*
 * Gives typed access to the four id-carrying views of activity_control_action and offers static
 * ways to get a binding, either by inflating that layout fresh or by wrapping a view tree that
 * already exists. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_control_action. Every bind overload ends in the base class bind with the same
 * layout id and casts the result to this type. The constructor sets each final field once, so the
 * view references stay fixed for the binding's life.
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
 * Views of activity_control_action.xml that have an id, one field each.
 */
public abstract class ActivityControlActionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAction;

  @NonNull
  public final android.widget.TextView tvEmpty;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the Impl subclass
   * passes 0.
   */
  protected ActivityControlActionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, androidx.recyclerview.widget.RecyclerView rvAction, android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.rvAction = rvAction;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Supplies DataBindingUtil's default component; with attachToRoot true the inflated tree is
   * added to root, with false root only supplies layout parameters.
   */
  @NonNull
  public static ActivityControlActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityControlActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityControlActionBinding>inflateInternal(inflater, R.layout.activity_control_action, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view's layout_ attributes are not
   * resolved against any parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityControlActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityControlActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityControlActionBinding>inflateInternal(inflater, R.layout.activity_control_action, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_control_action; the cast in the overload below
   * assumes the base bind returns a binding of this type.
   */
  public static ActivityControlActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityControlActionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityControlActionBinding) bind(component, view, R.layout.activity_control_action);
  }
}
