/*
 * Gives typed access to the item_control_level layout's icon and level text. The inflate overloads
 * build a tree from R.layout.item_control_level, and the bind overloads wrap an existing tree.
 * Overloads without a component use DataBindingUtil's default component, and the one-argument and
 * component-only inflate pass a null parent.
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
 * Views of item_control_level.xml that have an id, one field each.
 */
public abstract class ItemControlLevelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvLevel;

  /**
   * Both views are found by the subclass; _localFieldCount is passed on to ViewDataBinding
   * unchanged.
   */
  protected ItemControlLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIcon, android.widget.TextView tvLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvLevel = tvLevel;
  }

  @NonNull
  public static ItemControlLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemControlLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null; the returned binding is the same
    // either way.
    return ViewDataBinding.<ItemControlLevelBinding>inflateInternal(inflater, R.layout.item_control_level, root, attachToRoot, component);
  }

  @NonNull
  public static ItemControlLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemControlLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes from the XML are not applied and the
    // caller adds the view itself.
    return ViewDataBinding.<ItemControlLevelBinding>inflateInternal(inflater, R.layout.item_control_level, null, false, component);
  }

  public static ItemControlLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemControlLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_control_level.
    return (ItemControlLevelBinding) bind(component, view, R.layout.item_control_level);
  }
}
