/*
 * Abstract binding for activity_collect that exposes three views as the one-letter fields a, b and
 * c. The constructor of ActivityCollectBindingImpl sets them once. The static inflate overloads
 * end in inflateInternal with R.layout.activity_collect, and the bind overloads end in the library
 * bind with the same id. The default component from DataBindingUtil is used when none is passed.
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
 * 我的收藏（CollectActivity）。a = empty state (llEmpty), b = back (ivBack), c = list (rvCollect).
 */
// genbind (h15)
public abstract class ActivityCollectBinding extends ViewDataBinding {
  /**
   * View id llEmpty.
   */
  @NonNull
  public final android.widget.LinearLayout a;

  /**
   * View id ivBack.
   */
  @NonNull
  public final android.widget.ImageView b;

  /**
   * View id rvCollect.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView c;

  /**
   * The parameters come in the order a, b, c. ActivityCollectBindingImpl fills them from slots 3,
   * 1 and 2, so the order here and the slots there must be changed together.
   */
  protected ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout a, android.widget.ImageView b, androidx.recyclerview.widget.RecyclerView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root, if present, only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the XML to inflate and the binding class to build.
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, null, false, component);
  }

  public static ActivityCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_collect.
    return (ActivityCollectBinding) bind(component, view, R.layout.activity_collect);
  }
}
