/*
 * Exposes four id views of the hand item layout as final fields. Callers get an instance either by
 * inflating the layout through one of the four inflate overloads or by binding an already inflated
 * view. Overloads without a component use DataBindingUtil's default one. The concrete subclass
 * locates the views and passes them to the protected constructor in declaration order.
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
 * Views of item_hand.xml that have an id, one field each.
 */
public abstract class ItemHandBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iv;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvLevel;

  @NonNull
  public final android.widget.LinearLayout ll;

  protected ItemHandBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iv, android.widget.TextView tvName, android.widget.TextView tvLevel, android.widget.LinearLayout ll) {
    // The superclass keeps the component and root; the views are stored after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvName = tvName;
    this.tvLevel = tvLevel;
    this.ll = ll;
  }

  @NonNull
  public static ItemHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. If attachToRoot is false and root is non-null, the
    // root still gets LayoutParams from that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHandBinding>inflateInternal(inflater, R.layout.item_hand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a ViewGroup.
    return ViewDataBinding.<ItemHandBinding>inflateInternal(inflater, R.layout.item_hand, null, false, component);
  }

  public static ItemHandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHandBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the plain ViewDataBinding that the superclass bind returns.
    return (ItemHandBinding) bind(component, view, R.layout.item_hand);
  }
}
