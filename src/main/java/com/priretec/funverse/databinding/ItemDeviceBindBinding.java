/*
 * Gives typed access to the item_device_bind layout's root container, avatar, name and remove
 * text. The inflate overloads create the tree from R.layout.item_device_bind, and the bind
 * overloads wrap a tree that already exists. Overloads without a component use DataBindingUtil's
 * default component, and the one-argument and component-only inflate create the view without a
 * parent.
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
 * Views of item_device_bind.xml that have an id, one field each.
 */
public abstract class ItemDeviceBindBinding extends ViewDataBinding {
  /**
   * ItemDeviceBindBindingImpl fills this from slot 0, so it is the item's root view.
   */
  @NonNull
  public final android.widget.LinearLayout clRoot;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvRemove;

  /**
   * All four views come from the subclass; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemDeviceBindBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout clRoot, android.widget.ImageView ivAvatar, android.widget.TextView tvName, android.widget.TextView tvRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
  }

  @NonNull
  public static ItemDeviceBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null; the returned binding is the same
    // either way.
    return ViewDataBinding.<ItemDeviceBindBinding>inflateInternal(inflater, R.layout.item_device_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root's layout_ attributes from the XML are not applied and the caller
    // adds the view itself.
    return ViewDataBinding.<ItemDeviceBindBinding>inflateInternal(inflater, R.layout.item_device_bind, null, false, component);
  }

  public static ItemDeviceBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDeviceBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_device_bind.
    return (ItemDeviceBindBinding) bind(component, view, R.layout.item_device_bind);
  }
}
