/*
 * Exposes the eight id'd views of the item_device layout: a status icon, name and status texts, a
 * spacer, an updated-at text, a timer container with its elapsed text, and an action text. The
 * inflate overloads build a new tree from R.layout.item_device, and the bind overloads wrap a tree
 * already inflated from it. Overloads without a component use DataBindingUtil's default component,
 * and the one-argument and component-only inflate pass no parent.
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
 * Views of item_device.xml that have an id, one field each.
 */
public abstract class ItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivStatus;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvStatus;

  /**
   * Typed as a plain View, so only generic View calls such as setVisibility apply without a cast.
   */
  @NonNull
  public final android.view.View viewSpacer;

  @NonNull
  public final android.widget.TextView tvUpdatedAt;

  /**
   * A container that tvElapsed is likely nested in; that nesting comes from the XML, which the
   * code here does not show.
   */
  @NonNull
  public final android.widget.LinearLayout layoutTimer;

  @NonNull
  public final android.widget.TextView tvElapsed;

  @NonNull
  public final android.widget.TextView tvAction;

  /**
   * Constructor parameters follow field order; a subclass must pass each view in this position,
   * since two adjacent TextViews swapped would still compile.
   */
  protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivStatus, android.widget.TextView tvName, android.widget.TextView tvStatus, android.view.View viewSpacer, android.widget.TextView tvUpdatedAt, android.widget.LinearLayout layoutTimer, android.widget.TextView tvElapsed, android.widget.TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.viewSpacer = viewSpacer;
    this.tvUpdatedAt = tvUpdatedAt;
    this.layoutTimer = layoutTimer;
    this.tvElapsed = tvElapsed;
    this.tvAction = tvAction;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater attaches the new root only when attachToRoot is true and root is non-null;
    // with attachToRoot false the parent still supplies layout params.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are dropped and the caller must add the
    // view itself.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  public static ItemDeviceBinding bind(@NonNull View view) {
    // Uses the default component for the existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_device; the cast relies on
    // DataBindingUtil creating the binding class registered for that layout.
    return (ItemDeviceBinding) bind(component, view, R.layout.item_device);
  }
}
