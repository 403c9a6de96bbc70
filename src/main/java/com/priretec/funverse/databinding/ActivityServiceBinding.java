/*
 * Declares three typed view handles, a, b and c, for the customer service layout, together with
 * the inflate and bind entry points for R.layout.activity_service. The single-argument inflate
 * forwards with no parent and attachToRoot false, and the next overload adds the default
 * component. The fields are final and assigned once by the constructor.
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
 * 联系客服（ServiceActivity）：a 返回，b 二维码，c 保存。
 */
public abstract class ActivityServiceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView a;

  @NonNull
  public final android.widget.ImageView b;

  @NonNull
  public final android.widget.TextView c;

  /**
   * Parameters a and b are ImageViews and c is a TextView. A concrete binding must pass them in
   * this order.
   */
  protected ActivityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView a,
      android.widget.ImageView b,
      android.widget.TextView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component. attachToRoot decides whether the tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and creates the matching binding.
    return ViewDataBinding.<ActivityServiceBinding>inflateInternal(inflater, R.layout.activity_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_service, whose id is passed to the base bind.
    return (ActivityServiceBinding) bind(component, view, R.layout.activity_service);
  }
}
