/*
 * Gives typed access to the five views with ids in item_showcase_up2_down1: a ConstraintLayout
 * barrier and guideline, two upper BannerViewPagers and one lower one. The inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an
 * existing root. Both return a concrete subclass that supplies the views to the protected
 * constructor. The constructor lists its fields alphabetically, not in layout order. When no
 * component is passed, DataBindingUtil.getDefaultComponent() is used.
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
 * Views of item_showcase_up2_down1.xml that have an id, one field each.
 */
public abstract class ItemShowcaseUp2Down1Binding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrierTop;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final com.zhpan.bannerview.BannerViewPager showcaseDown1;

  @NonNull
  public final com.zhpan.bannerview.BannerViewPager showcaseUp1;

  @NonNull
  public final com.zhpan.bannerview.BannerViewPager showcaseUp2;

  /**
   * Subclass-only constructor. The arguments run barrier, guideline, down1, up1, up2, which is not
   * the order the views appear in the layout, so callers must match each argument by role.
   */
  protected ItemShowcaseUp2Down1Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Barrier barrierTop, androidx.constraintlayout.widget.Guideline guideline, com.zhpan.bannerview.BannerViewPager showcaseDown1, com.zhpan.bannerview.BannerViewPager showcaseUp1, com.zhpan.bannerview.BannerViewPager showcaseUp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTop = barrierTop;
    this.guideline = guideline;
    this.showcaseDown1 = showcaseDown1;
    this.showcaseUp1 = showcaseUp1;
    this.showcaseUp2 = showcaseUp2;
  }

  @NonNull
  public static ItemShowcaseUp2Down1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root provides the layout params; if attachToRoot is true, the inflated view is also added
    // under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShowcaseUp2Down1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShowcaseUp2Down1Binding>inflateInternal(inflater, R.layout.item_showcase_up2_down1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowcaseUp2Down1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShowcaseUp2Down1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller adds the
    // returned root to a hierarchy.
    return ViewDataBinding.<ItemShowcaseUp2Down1Binding>inflateInternal(inflater, R.layout.item_showcase_up2_down1, null, false, component);
  }

  public static ItemShowcaseUp2Down1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemShowcaseUp2Down1Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_showcase_up2_down1 inflation; the result is cast to this
    // type.
    return (ItemShowcaseUp2Down1Binding) bind(component, view, R.layout.item_showcase_up2_down1);
  }
}
