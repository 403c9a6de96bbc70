/*
 * Exposes two TextViews of the item_ripple_create layout as the fields a and b, and offers static
 * factories that inflate that layout or wrap an existing view. The inflate overloads lead to
 * inflateInternal with R.layout.item_ripple_create, and the bind overloads lead to the base bind.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent(). The subclass
 * supplies the view instances.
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
 * Views of item_ripple_create.xml that have an id, one field each.
 */
public abstract class ItemRippleCreateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView a;

  @NonNull
  public final android.widget.TextView b;

  /**
   * Both view parameters are TextViews, so swapping them in the subclass call would still compile
   * and silently exchange the two fields.
   */
  protected ItemRippleCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView a, android.widget.TextView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
  }

  @NonNull
  public static ItemRippleCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRippleCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemRippleCreateBinding>inflateInternal(inflater, R.layout.item_ripple_create, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRippleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRippleCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemRippleCreateBinding>inflateInternal(inflater, R.layout.item_ripple_create, null, false, component);
  }

  public static ItemRippleCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRippleCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_ripple_create inflation, because the base bind
    // resolves the binding by that layout id.
    return (ItemRippleCreateBinding) bind(component, view, R.layout.item_ripple_create);
  }
}
