/*
 * Abstract binding for R.layout.item_remote_mode that keeps three final views, LinearLayout a,
 * ImageView c and TextView d, each set once by the subclass constructor. Static inflate overloads
 * create the layout, with a given component or DataBindingUtil's default, and bind overloads wrap
 * a view already inflated from it. Every path ends in a ViewDataBinding call keyed by this layout.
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
 * Views of item_remote_mode.xml that have an id, one field each.
 */
public abstract class ItemRemoteModeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout a;

  @NonNull
  public final android.widget.ImageView c;

  @NonNull
  public final android.widget.TextView d;

  protected ItemRemoteModeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout a, android.widget.ImageView c, android.widget.TextView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.c = c;
    this.d = d;
  }

  @NonNull
  public static ItemRemoteModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRemoteModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRemoteModeBinding>inflateInternal(inflater, R.layout.item_remote_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRemoteModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRemoteModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot set to false returns the view unattached and without parent
    // layout params.
    return ViewDataBinding.<ItemRemoteModeBinding>inflateInternal(inflater, R.layout.item_remote_mode, null, false, component);
  }

  public static ItemRemoteModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRemoteModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_remote_mode layout.
    return (ItemRemoteModeBinding) bind(component, view, R.layout.item_remote_mode);
  }
}
