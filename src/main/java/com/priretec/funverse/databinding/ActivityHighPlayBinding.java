/*
 * Holds four id'd views of activity_high_play as final fields, passed to the constructor in the
 * order a, tvTitle, b, d. Inflate overloads reach inflateInternal with
 * R.layout.activity_high_play, and bind wraps a view tree that already exists. The forms without a
 * component substitute DataBindingUtil.getDefaultComponent().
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
 * Views of activity_high_play.xml that have an id, one field each.
 */
public abstract class ActivityHighPlayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView a;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final com.priretec.funverse.view.SlidingTabLayout b;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 d;

  /**
   * Each argument is stored as given; the subclass must keep this parameter order in step with its
   * mapping slots 1 to 4.
   */
  protected ActivityHighPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView a, android.widget.TextView tvTitle, com.priretec.funverse.view.SlidingTabLayout b, androidx.viewpager2.widget.ViewPager2 d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.tvTitle = tvTitle;
    this.b = b;
    this.d = d;
  }

  @NonNull
  public static ActivityHighPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHighPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated layout joins root; otherwise root
    // only provides layout parameters.
    return ViewDataBinding.<ActivityHighPlayBinding>inflateInternal(inflater, R.layout.activity_high_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHighPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHighPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with no attach, leaving the caller to add the returned root.
    return ViewDataBinding.<ActivityHighPlayBinding>inflateInternal(inflater, R.layout.activity_high_play, null, false, component);
  }

  public static ActivityHighPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHighPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding returned by the inherited bind(Object, View, int) for this layout
    // id.
    return (ActivityHighPlayBinding) bind(component, view, R.layout.activity_high_play);
  }
}
