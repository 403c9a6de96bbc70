/*
 * Gives typed access to the background image, tag image and type label of the discover type item
 * layout. The inflate overloads build the layout from scratch, while the bind overloads wrap a
 * view that already holds it. Both sets pass the default component when none is given. The
 * subclass looks up the three views and hands them to the protected constructor in the order ivBg,
 * ivTag, tvType.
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
 * Views of item_discover_type.xml that have an id, one field each.
 */
public abstract class ItemDiscoverTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBg;

  @NonNull
  public final android.widget.ImageView ivTag;

  @NonNull
  public final android.widget.TextView tvType;

  protected ItemDiscoverTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBg, android.widget.ImageView ivTag, android.widget.TextView tvType) {
    // The superclass keeps the component and root; the three views are stored after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivTag = ivTag;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemDiscoverTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. If attachToRoot is true, the root is
    // added to the given parent, but the binding is still what is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscoverTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscoverTypeBinding>inflateInternal(inflater, R.layout.item_discover_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoverTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscoverTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root has no LayoutParams until a caller adds it to a ViewGroup.
    return ViewDataBinding.<ItemDiscoverTypeBinding>inflateInternal(inflater, R.layout.item_discover_type, null, false, component);
  }

  public static ItemDiscoverTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDiscoverTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a plain ViewDataBinding, so it is cast to this type.
    return (ItemDiscoverTypeBinding) bind(component, view, R.layout.item_discover_type);
  }
}
