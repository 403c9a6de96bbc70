/*
 * Gives typed access to five id'd views of activity_hand: a back image, a title, two RecyclerViews
 * and a second title text. Four inflate overloads converge on inflateInternal with
 * R.layout.activity_hand, and two bind overloads wrap a view that is already inflated. Variants
 * without a component use DataBindingUtil.getDefaultComponent(). The fields are final and set once
 * by the protected constructor.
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
 * Views of activity_hand.xml that have an id, one field each.
 */
public abstract class ActivityHandBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvShake;

  @NonNull
  public final android.widget.TextView tvSuckTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSuck;

  /**
   * Fields are assigned straight from the parameters, so the subclass must pass the views in this
   * order, which matches its mapping slots 1 to 5.
   */
  protected ActivityHandBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, androidx.recyclerview.widget.RecyclerView rvShake, android.widget.TextView tvSuckTitle, androidx.recyclerview.widget.RecyclerView rvSuck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.rvShake = rvShake;
    this.tvSuckTitle = tvSuckTitle;
    this.rvSuck = rvSuck;
  }

  @NonNull
  public static ActivityHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated layout is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityHandBinding>inflateInternal(inflater, R.layout.activity_hand, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityHandBinding>inflateInternal(inflater, R.layout.activity_hand, null, false, component);
  }

  public static ActivityHandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHandBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base type returned by the inherited bind for this layout id.
    return (ActivityHandBinding) bind(component, view, R.layout.activity_hand);
  }
}
