/*
 * Abstract binding for R.layout.item_persona_dimension that exposes a RecyclerView rvTags and the
 * TextViews tvMax and tvName, each set once by the subclass constructor. Static inflate overloads
 * build a new view tree, with a caller's component or DataBindingUtil's default, and bind
 * overloads wrap an existing one. All of them route through ViewDataBinding with this layout's id.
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
 * 一个性格维度（PersonaDimensionAdapter）。
 */
// genbind (h15)
public abstract class ItemPersonaDimensionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTags;

  @NonNull
  public final android.widget.TextView tvMax;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its per-field
   * observer storage.
   */
  protected ItemPersonaDimensionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvTags, android.widget.TextView tvMax, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTags = rvTags;
    this.tvMax = tvMax;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemPersonaDimensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPersonaDimensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonaDimensionBinding>inflateInternal(inflater, R.layout.item_persona_dimension, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonaDimensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPersonaDimensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<ItemPersonaDimensionBinding>inflateInternal(inflater, R.layout.item_persona_dimension, null, false, component);
  }

  public static ItemPersonaDimensionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPersonaDimensionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_persona_dimension layout.
    return (ItemPersonaDimensionBinding) bind(component, view, R.layout.item_persona_dimension);
  }
}
