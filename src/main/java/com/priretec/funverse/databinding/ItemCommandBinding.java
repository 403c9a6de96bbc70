/*
 * Exposes the item_command layout's single text view along with the ways to obtain it. Each
 * inflate overload ends in inflateInternal with R.layout.item_command, and each bind overload
 * wraps a view already inflated from that layout. Overloads given no component pass
 * DataBindingUtil's default component, which may be null.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xmxyxl.funverse.R;

/**
 * 玩法指令的一项（CommandAdapter）。
 */
public abstract class ItemCommandBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCommand;

  /**
   * _localFieldCount is the number of observable fields the subclass watches and is passed on
   * unchanged; the view itself is found by the subclass.
   */
  protected ItemCommandBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCommand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommand = tvCommand;
  }

  @NonNull
  public static ItemCommandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater attaches the new root only when attachToRoot is true and root is non-null;
    // with attachToRoot false the parent still supplies layout params.
    return ViewDataBinding.<ItemCommandBinding>inflateInternal(inflater, R.layout.item_command, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied, so callers
    // that have a parent should use the three-argument form.
    return inflate(inflater, null, false);
  }

  public static ItemCommandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCommandBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_command.
    return (ItemCommandBinding) bind(component, view, R.layout.item_command);
  }
}
