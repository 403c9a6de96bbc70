/*
 * Exposes the ImageView ivBack and the RecyclerView recyclerView of R.layout.activity_auth_connect
 * as final fields, set once through the constructor by the subclass in
 * ActivityAuthConnectBindingImpl. The inflate overloads default the parent to null with no
 * attachment and the component to DataBindingUtil's default before inflating this layout, and the
 * bind overloads wrap a view already inflated from it.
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
 * 授权管理（AuthConnectActivity）。
 */
public abstract class ActivityAuthConnectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected ActivityAuthConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityAuthConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthConnectBinding>inflateInternal(inflater, R.layout.activity_auth_connect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not apply the root element's layout_ attributes, so the
    // caller must give layout params when adding the returned root to a parent later.
    return inflate(inflater, null, false);
  }

  public static ActivityAuthConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAuthConnectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAuthConnectBinding) bind(component, view, R.layout.activity_auth_connect);
  }
}
