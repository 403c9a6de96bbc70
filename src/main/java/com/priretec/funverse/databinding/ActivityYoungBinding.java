/*
 * Abstract binding for the young layout. It keeps an ImageView, a LinearLayout and three TextViews
 * as public final fields, which a subclass sets once. The inflate overloads build
 * R.layout.activity_young, and the bind overloads attach a binding to an existing root of that
 * layout. Overloads that take no component use the default from DataBindingUtil.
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
 * Views of activity_young.xml that have an id, one field each.
 */
public abstract class ActivityYoungBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llAge;

  @NonNull
  public final android.widget.TextView tvAge;

  @NonNull
  public final android.widget.TextView tvSwitch;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Only a subclass calls this, after finding the views. The three TextView parameters are
   * interchangeable to the compiler, so their order here must match the order the subclass passes
   * them in.
   */
  protected ActivityYoungBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.LinearLayout llAge, android.widget.TextView tvAge, android.widget.TextView tvSwitch, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llAge = llAge;
    this.tvAge = tvAge;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityYoungBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYoungBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root becomes the tree's parent. Otherwise root only supplies
    // layout parameters, and a null root gives none.
    return ViewDataBinding.<ActivityYoungBinding>inflateInternal(inflater, R.layout.activity_young, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYoungBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYoungBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the caller to place the tree.
    return ViewDataBinding.<ActivityYoungBinding>inflateInternal(inflater, R.layout.activity_young, null, false, component);
  }

  public static ActivityYoungBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityYoungBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result; the view should be this layout's root.
    return (ActivityYoungBinding) bind(component, view, R.layout.activity_young);
  }
}
