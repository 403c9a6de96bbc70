/*
 * Holds typed handles on one ImageView and two TextViews of a video tutorial item and offers
 * static factories for R.layout.item_video_tutorial. All inflate overloads end in inflateInternal
 * and both bind overloads end in the base bind. A missing component becomes DataBindingUtil's
 * default, and a missing parent means a detached view.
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
 * Views of item_video_tutorial.xml that have an id, one field each.
 */
public abstract class ItemVideoTutorialBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView a;

  @NonNull
  public final android.widget.TextView c;

  @NonNull
  public final android.widget.TextView d;

  /**
   * The subclass passes slot 1 as a, slot 3 as c and slot 2 as d, so c and d do not follow slot
   * order. Both are TextView, so a swapped argument would compile and bind the wrong view.
   */
  protected ItemVideoTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView a, android.widget.TextView c, android.widget.TextView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.c = c;
    this.d = d;
  }

  @NonNull
  public static ItemVideoTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoTutorialBinding>inflateInternal(inflater, R.layout.item_video_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no container's layout params are applied and the caller must
    // attach the view.
    return ViewDataBinding.<ItemVideoTutorialBinding>inflateInternal(inflater, R.layout.item_video_tutorial, null, false, component);
  }

  public static ItemVideoTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVideoTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoTutorialBinding) bind(component, view, R.layout.item_video_tutorial);
  }
}
