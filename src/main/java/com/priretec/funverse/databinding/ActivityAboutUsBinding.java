/*
 * Declares typed references to four views of the about-us layout, plus static ways to get a
 * binding for it. inflate builds a new view tree from R.layout.activity_about_us, and bind
 * attaches to a tree that already exists. Every inflate overload ends in inflateInternal, using
 * the default DataBindingComponent unless one is passed. Both bind overloads end in
 * ViewDataBinding's bind with the same layout id, and the result is cast to this type.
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
 * 关于我们（AboutUsActivity）。
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvVersion;

  @NonNull
  public final android.widget.LinearLayout llUserAgreement;

  @NonNull
  public final android.widget.LinearLayout llPrivacy;

  /**
   * The four views arrive already found in the tree. localFieldCount tells ViewDataBinding how
   * many observed fields the subclass tracks.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.TextView tvVersion,
      android.widget.LinearLayout llUserAgreement,
      android.widget.LinearLayout llPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvVersion = tvVersion;
    this.llUserAgreement = llUserAgreement;
    this.llPrivacy = llPrivacy;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutUsBinding) bind(component, view, R.layout.activity_about_us);
  }
}
