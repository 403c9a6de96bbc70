/*
 * Exposes the home tab layout's views as typed final fields and provides static entry points that
 * inflate fragment_tab_home or bind an existing tree of it. The fields are three ImageViews and
 * three TextViews, named in pairs for home, discovery and mine, plus a ViewPager2. Each field is
 * set once, by the constructor, from views the concrete subclass resolved.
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
 * Views of fragment_tab_home.xml that have an id, one field each.
 */
public abstract class FragmentTabHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivTagDiscovery;

  @NonNull
  public final android.widget.ImageView ivTagHome;

  @NonNull
  public final android.widget.ImageView ivTagMine;

  @NonNull
  public final android.widget.TextView tvDiscovery;

  @NonNull
  public final android.widget.TextView tvHome;

  @NonNull
  public final android.widget.TextView tvMine;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpHomeFragment;

  /**
   * Protected, so instances come only through the factories below and the concrete subclass.
   * Arguments follow field order, not the layout's slot numbers.
   */
  protected FragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivTagDiscovery, android.widget.ImageView ivTagHome, android.widget.ImageView ivTagMine, android.widget.TextView tvDiscovery, android.widget.TextView tvHome, android.widget.TextView tvMine, androidx.viewpager2.widget.ViewPager2 vpHomeFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTagDiscovery = ivTagDiscovery;
    this.ivTagHome = ivTagHome;
    this.ivTagMine = ivTagMine;
    this.tvDiscovery = tvDiscovery;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.vpHomeFragment = vpHomeFragment;
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. attachToRoot true adds the inflated root to
    // root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload below rather than the three-argument form. Either way
    // the view is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the layout parameters of the layout's root element are not applied until
    // the caller adds the view to a container.
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, null, false, component);
  }

  public static FragmentTabHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that bind returns. The view must be the root of a
    // fragment_tab_home tree.
    return (FragmentTabHomeBinding) bind(component, view, R.layout.fragment_tab_home);
  }
}
