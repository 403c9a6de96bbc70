/*
 * Gives typed access to the two id-bearing views of item_binder_showcase, a FrameLayout container
 * and a RecyclerView, stored once in the constructor. Callers get an instance either by inflating
 * the layout through an inflate overload or by binding a view already inflated from it. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). Both paths pass
 * R.layout.item_binder_showcase and cast the result to this type.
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
 * Views of item_binder_showcase.xml that have an id, one field each.
 */
public abstract class ItemBinderShowcaseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected ItemBinderShowcaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemBinderShowcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; the four-argument form is where inflation actually
    // happens.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBinderShowcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBinderShowcaseBinding>inflateInternal(inflater, R.layout.item_binder_showcase, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBinderShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBinderShowcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root that the caller must add to a view
    // group.
    return ViewDataBinding.<ItemBinderShowcaseBinding>inflateInternal(inflater, R.layout.item_binder_showcase, null, false, component);
  }

  public static ItemBinderShowcaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through unchanged and may be null.
   */
  public static ItemBinderShowcaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBinderShowcaseBinding) bind(component, view, R.layout.item_binder_showcase);
  }
}
