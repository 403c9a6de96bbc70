/*
 * Exposes the banner pager and its FrameLayout container from the banner item layout. Static
 * factories inflate item_binder_banner with an optional parent, or bind a view already inflated
 * from it. Overloads without a component argument pass DataBindingUtil's default component and
 * forward to the overload that takes one. The subclass supplies both views through the protected
 * constructor, and they stay fixed afterwards. Callers configure the pager through the banner
 * field.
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
 * Views of item_binder_banner.xml that have an id, one field each.
 */
public abstract class ItemBinderBannerBinding extends ViewDataBinding {
  @NonNull
  public final com.zhpan.bannerview.BannerViewPager banner;

  /**
   * The container that holds the banner. It is typed as FrameLayout, so callers can set
   * FrameLayout layout parameters on it.
   */
  @NonNull
  public final android.widget.FrameLayout layoutBanner;

  /**
   * banner comes before layoutBanner. The subclass must pass each view cast to its declared type.
   */
  protected ItemBinderBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zhpan.bannerview.BannerViewPager banner, android.widget.FrameLayout layoutBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.layoutBanner = layoutBanner;
  }

  @NonNull
  public static ItemBinderBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the view to root. Otherwise a non-null root only provides layout
   * parameters.
   */
  @NonNull
  public static ItemBinderBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBinderBannerBinding>inflateInternal(inflater, R.layout.item_binder_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBinderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBinderBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no layout parameters, until a parent adds the view.
    return ViewDataBinding.<ItemBinderBannerBinding>inflateInternal(inflater, R.layout.item_binder_banner, null, false, component);
  }

  public static ItemBinderBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already built from item_binder_banner instead of inflating a new one.
   */
  public static ItemBinderBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBinderBannerBinding) bind(component, view, R.layout.item_binder_banner);
  }
}
