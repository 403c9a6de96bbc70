/*
 * Declares the abstract binding for the address list layout. It keeps the add button, the back
 * image and the RecyclerView as final fields, set once by the constructor. The static inflate and
 * bind helpers all resolve R.layout.activity_address through the library, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The inflate overloads without
 * a parent pass null with attachToRoot false.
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
 * 我的地址（AddressActivity）。
 */
// genbind (h18)
public abstract class ActivityAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addButton;

  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Parameters follow alphabetical field order, not layout order, so a subclass must map its slots
   * to them explicitly.
   */
  protected ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView addButton, android.widget.ImageView back, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.back = back;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding created for this layout id, typed by the generic
    // argument.
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, null, false, component);
  }

  public static ActivityAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_address; a binding of another layout would fail
    // the cast.
    return (ActivityAddressBinding) bind(component, view, R.layout.activity_address);
  }
}
