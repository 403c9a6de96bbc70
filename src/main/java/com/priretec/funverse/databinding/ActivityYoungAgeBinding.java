/*
 * Abstract binding for the young-age layout. It holds an ImageView and three TextViews as public
 * final fields, which a subclass fills once. The inflate overloads inflate
 * R.layout.activity_young_age, and the bind overloads wrap a view already built from it. Every
 * path that takes no component passes DataBindingUtil's default component.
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
 * Views of activity_young_age.xml that have an id, one field each.
 */
public abstract class ActivityYoungAgeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvAdult;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvMinor;

  /**
   * Protected, so only a subclass calls it, once it has found the views. The three TextView
   * parameters share a type, so a swapped argument would still compile and put the wrong view in a
   * field.
   */
  protected ActivityYoungAgeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvAdult, android.widget.TextView tvConfirm, android.widget.TextView tvMinor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvAdult = tvAdult;
    this.tvConfirm = tvConfirm;
    this.tvMinor = tvMinor;
  }

  @NonNull
  public static ActivityYoungAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYoungAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for the new tree.
    return ViewDataBinding.<ActivityYoungAgeBinding>inflateInternal(inflater, R.layout.activity_young_age, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYoungAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYoungAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the result is a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityYoungAgeBinding>inflateInternal(inflater, R.layout.activity_young_age, null, false, component);
  }

  public static ActivityYoungAgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityYoungAgeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general bind result; the view should be this layout's root.
    return (ActivityYoungAgeBinding) bind(component, view, R.layout.activity_young_age);
  }
}
