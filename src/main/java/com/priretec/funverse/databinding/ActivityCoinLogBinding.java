/*
 * Abstract binding for activity_coin_log that holds its five id-tagged views as final fields.
 * Static factories create or attach the binding. The four inflate overloads end in inflateInternal
 * with R.layout.activity_coin_log. The two bind overloads end in the library bind with that id.
 * The overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * 金币明细（CoinLogActivity）。
 */
// genbind (h18)
public abstract class ActivityCoinLogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @NonNull
  public final android.widget.TextView tvType;

  /**
   * The parameters are in alphabetical order of field name, not in slot order, so
   * ActivityCoinLogBindingImpl must pick each view from its own slot when calling this.
   */
  protected ActivityCoinLogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvDate, android.widget.TextView tvEmpty, android.widget.TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityCoinLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root; otherwise root, if not null, only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoinLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoinLogBinding>inflateInternal(inflater, R.layout.activity_coin_log, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoinLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload below, which inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoinLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false attach flag give a detached tree whose layout parameters are left to
    // whoever adds it to a parent.
    return ViewDataBinding.<ActivityCoinLogBinding>inflateInternal(inflater, R.layout.activity_coin_log, null, false, component);
  }

  public static ActivityCoinLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCoinLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_coin_log.
    return (ActivityCoinLogBinding) bind(component, view, R.layout.activity_coin_log);
  }
}
