/*
 * Declares five typed view fields for the activity_my_like layout, plus static inflate and bind
 * factories that tie a binding to that layout. Inflation goes through
 * ViewDataBinding.inflateInternal and binding goes through the base bind, each with
 * R.layout.activity_my_like. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Views of activity_my_like.xml that have an id, one field each.
 */
public abstract class ActivityMyLikeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView b;

  @NonNull
  public final android.widget.TextView f;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout d;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView c;

  @NonNull
  public final com.priretec.funverse.view.EmptyView a;

  /**
   * The parameter order here fixes which view lands in which field. A subclass must pass its slots
   * in exactly this order, since the parameters differ only by type.
   */
  protected ActivityMyLikeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView b, android.widget.TextView f, com.scwang.smart.refresh.layout.SmartRefreshLayout d, androidx.recyclerview.widget.RecyclerView c, com.priretec.funverse.view.EmptyView a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.f = f;
    this.d = d;
    this.c = c;
    this.a = a;
  }

  @NonNull
  public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the inflated tree out of root, which then only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityMyLikeBinding>inflateInternal(inflater, R.layout.activity_my_like, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the root gets no parent layout parameters.
    return ViewDataBinding.<ActivityMyLikeBinding>inflateInternal(inflater, R.layout.activity_my_like, null, false, component);
  }

  public static ActivityMyLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing activity_my_like root. The cast relies on the base bind being asked for
    // that layout id.
    return (ActivityMyLikeBinding) bind(component, view, R.layout.activity_my_like);
  }
}
