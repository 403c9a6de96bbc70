/*
 * Holds the two id'd views of the home main layout, a TextView and a ViewPager2. Static factories
 * either inflate that layout or wrap a root that is already inflated. Every inflate overload ends
 * in inflateInternal with R.layout.fragment_home_main, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component argument pass DataBindingUtil's default
 * component.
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
 * Views of fragment_home_main.xml that have an id, one field each.
 */
public abstract class FragmentHomeMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvEmpty;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Subclass constructors hand over views already found in the inflated tree, and _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected FragmentHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvEmpty, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmpty = tvEmpty;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMainBinding>inflateInternal(inflater, R.layout.fragment_home_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the view comes back detached and its root layout params are
    // not resolved against a parent.
    return ViewDataBinding.<FragmentHomeMainBinding>inflateInternal(inflater, R.layout.fragment_home_main, null, false, component);
  }

  public static FragmentHomeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_home_main.
    return (FragmentHomeMainBinding) bind(component, view, R.layout.fragment_home_main);
  }
}
