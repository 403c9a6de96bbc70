/*
 * Gives typed, final references to the six id'd views of the address item layout, plus static
 * factories that either inflate that layout or wrap a view already inflated from it. Each overload
 * without a component argument calls its sibling with DataBindingUtil's default component. Every
 * path therefore ends in inflateInternal or the base bind, using R.layout.item_address. A subclass
 * supplies the views through the constructor.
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
 * 一个收货地址（AddressAdapter）。
 */
// genbind (h18)
public abstract class ItemAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addressText;

  @NonNull
  public final android.widget.TextView areaText;

  @NonNull
  public final android.widget.TextView editButton;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView phoneText;

  @NonNull
  public final android.view.View topSpace;

  /**
   * The subclass calls this with views it has already looked up. _localFieldCount is the number of
   * observables the base class will track for this binding.
   */
  protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView addressText, android.widget.TextView areaText, android.widget.TextView editButton, android.widget.TextView nameText, android.widget.TextView phoneText, android.view.View topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.areaText = areaText;
    this.editButton = editButton;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.topSpace = topSpace;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers don't need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If root is non-null and attachToRoot is false, root only supplies layout parameters, as with
   * LayoutInflater. If attachToRoot is true, the new view is added to root.
   */
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the new root view has no layout parameters until it is added to a
   * parent.
   */
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, null, false, component);
  }

  public static ItemAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view instead of inflating a new one. The cast relies on item_address
   * resolving to this binding type.
   */
  public static ItemAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddressBinding) bind(component, view, R.layout.item_address);
  }
}
