/*
 * Gives typed access to the five views with ids in item_showcase_up1_down2: a ConstraintLayout
 * barrier and guideline, one upper BannerViewPager and two lower ones. The inflate overloads build
 * the layout through ViewDataBinding.inflateInternal, and the bind overloads attach to an existing
 * root. Both return a concrete subclass that supplies the views to the protected constructor. The
 * constructor takes its fields in alphabetical order, not in layout order. A missing component
 * defaults to DataBindingUtil.getDefaultComponent().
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
 * Views of item_showcase_up1_down2.xml that have an id, one field each.
 */
public abstract class ItemShowcaseUp1Down2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrierTop;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final com.zhpan.bannerview.BannerViewPager showcaseDown1;

  @NonNull
  public final com.zhpan.bannerview.BannerViewPager showcaseDown2;

  @NonNull
  public final com.zhpan.bannerview.BannerViewPager showcaseUp1;

  /**
   * Subclass-only constructor. The argument order (barrier, guideline, down1, down2, up1) differs
   * from the slot order used when views are found, so callers must match by type and role, not by
   * position in the layout.
   */
  protected ItemShowcaseUp1Down2Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Barrier barrierTop, androidx.constraintlayout.widget.Guideline guideline, com.zhpan.bannerview.BannerViewPager showcaseDown1, com.zhpan.bannerview.BannerViewPager showcaseDown2, com.zhpan.bannerview.BannerViewPager showcaseUp1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTop = barrierTop;
    this.guideline = guideline;
    this.showcaseDown1 = showcaseDown1;
    this.showcaseDown2 = showcaseDown2;
    this.showcaseUp1 = showcaseUp1;
  }

  @NonNull
  public static ItemShowcaseUp1Down2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives the layout params; with attachToRoot true, the inflated view is added to root as
    // well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShowcaseUp1Down2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShowcaseUp1Down2Binding>inflateInternal(inflater, R.layout.item_showcase_up1_down2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowcaseUp1Down2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShowcaseUp1Down2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root must be added to a hierarchy by
    // the caller.
    return ViewDataBinding.<ItemShowcaseUp1Down2Binding>inflateInternal(inflater, R.layout.item_showcase_up1_down2, null, false, component);
  }

  public static ItemShowcaseUp1Down2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemShowcaseUp1Down2Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_showcase_up1_down2 inflation; the library result is cast to
    // this type.
    return (ItemShowcaseUp1Down2Binding) bind(component, view, R.layout.item_showcase_up1_down2);
  }
}
