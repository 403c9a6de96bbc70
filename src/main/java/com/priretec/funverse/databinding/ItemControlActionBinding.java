/*
 * Gives typed access to the item_control_action layout's icon, title, arrow and nested
 * RecyclerView rvLevels. The inflate overloads build the tree from R.layout.item_control_action,
 * and the bind overloads wrap a tree that already exists. Calls without a component use
 * DataBindingUtil's default; calls without a parent inflate the view detached.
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
 * Views of item_control_action.xml that have an id, one field each.
 */
public abstract class ItemControlActionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.ImageView ivArrow;

  /**
   * A nested list inside each item; nothing here sets its adapter or layout manager, so the code
   * that uses the binding has to supply them before the list shows anything.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLevels;

  /**
   * The fields are final and set once here from views the subclass found through mapBindings.
   */
  protected ItemControlActionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIcon, android.widget.TextView tvTitle, android.widget.ImageView ivArrow, androidx.recyclerview.widget.RecyclerView rvLevels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.ivArrow = ivArrow;
    this.rvLevels = rvLevels;
  }

  @NonNull
  public static ItemControlActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemControlActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater attaches the new root only when attachToRoot is true and root is non-null;
    // with attachToRoot false the parent still supplies layout params.
    return ViewDataBinding.<ItemControlActionBinding>inflateInternal(inflater, R.layout.item_control_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemControlActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemControlActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes from the XML are ignored.
    return ViewDataBinding.<ItemControlActionBinding>inflateInternal(inflater, R.layout.item_control_action, null, false, component);
  }

  public static ItemControlActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemControlActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_control_action.
    return (ItemControlActionBinding) bind(component, view, R.layout.item_control_action);
  }
}
