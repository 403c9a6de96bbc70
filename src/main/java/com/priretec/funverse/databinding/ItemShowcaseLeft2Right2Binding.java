/*
 * Exposes the five views with ids in item_showcase_left2_right2: a ConstraintLayout guideline and
 * four BannerViewPagers, two on the left and two on the right. The inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a root that already
 * exists. In both cases the caller receives a concrete subclass whose constructor hands over the
 * located views. When no component is given, DataBindingUtil.getDefaultComponent() is passed.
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
 * Views of item_showcase_left2_right2.xml that have an id, one field each.
 */
public abstract class ItemShowcaseLeft2Right2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final com.zhpan.bannerview.BannerViewPager showcaseLeft1;

  @NonNull
  public final com.zhpan.bannerview.BannerViewPager showcaseLeft2;

  @NonNull
  public final com.zhpan.bannerview.BannerViewPager showcaseRight1;

  @NonNull
  public final com.zhpan.bannerview.BannerViewPager showcaseRight2;

  /**
   * Only subclasses invoke this. The five final view fields are written once here, so the
   * arguments must be views already located in the inflated tree, in the listed order.
   */
  protected ItemShowcaseLeft2Right2Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline guideline, com.zhpan.bannerview.BannerViewPager showcaseLeft1, com.zhpan.bannerview.BannerViewPager showcaseLeft2, com.zhpan.bannerview.BannerViewPager showcaseRight1, com.zhpan.bannerview.BannerViewPager showcaseRight2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.showcaseLeft1 = showcaseLeft1;
    this.showcaseLeft2 = showcaseLeft2;
    this.showcaseRight1 = showcaseRight1;
    this.showcaseRight2 = showcaseRight2;
  }

  @NonNull
  public static ItemShowcaseLeft2Right2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the layout params; if attachToRoot is true, the inflated view is also added as
    // a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShowcaseLeft2Right2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShowcaseLeft2Right2Binding>inflateInternal(inflater, R.layout.item_showcase_left2_right2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowcaseLeft2Right2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShowcaseLeft2Right2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ItemShowcaseLeft2Right2Binding>inflateInternal(inflater, R.layout.item_showcase_left2_right2, null, false, component);
  }

  public static ItemShowcaseLeft2Right2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemShowcaseLeft2Right2Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_showcase_left2_right2 inflation; the result is cast to this
    // type.
    return (ItemShowcaseLeft2Right2Binding) bind(component, view, R.layout.item_showcase_left2_right2);
  }
}
