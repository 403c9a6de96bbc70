/*
 * Holds four id'd views of activity_hand_bt as final fields, a title TextView among them, passed
 * to the constructor in the order b, tvTitle, c, d. Inflate overloads converge on inflateInternal
 * with R.layout.activity_hand_bt, and bind overloads wrap a tree that is already inflated.
 * Whenever no component is given, DataBindingUtil.getDefaultComponent() is used.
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
 * Views of activity_hand_bt.xml that have an id, one field each.
 */
public abstract class ActivityHandBtBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView b;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.ImageView c;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView d;

  /**
   * The subclass supplies views already located in the inflated tree, and each is stored as given.
   */
  protected ActivityHandBtBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView b, android.widget.TextView tvTitle, android.widget.ImageView c, androidx.recyclerview.widget.RecyclerView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.tvTitle = tvTitle;
    this.c = c;
    this.d = d;
  }

  @NonNull
  public static ActivityHandBtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHandBtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new layout is added to root; otherwise root
    // only lends its layout parameters.
    return ViewDataBinding.<ActivityHandBtBinding>inflateInternal(inflater, R.layout.activity_hand_bt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHandBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHandBtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the returned root is not yet in any hierarchy.
    return ViewDataBinding.<ActivityHandBtBinding>inflateInternal(inflater, R.layout.activity_hand_bt, null, false, component);
  }

  public static ActivityHandBtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHandBtBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows what the inherited bind(Object, View, int) returns for this layout id.
    return (ActivityHandBtBinding) bind(component, view, R.layout.activity_hand_bt);
  }
}
