/*
 * Gives typed access to the three views with ids in item_showcase_left1_right1: a ConstraintLayout
 * guideline and two BannerViewPager slots. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a root that is already inflated.
 * Both paths return a concrete subclass whose constructor supplies the view references. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Views of item_showcase_left1_right1.xml that have an id, one field each.
 */
public abstract class ItemShowcaseLeft1Right1Binding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final com.zhpan.bannerview.BannerViewPager showcaseLeft1;

  @NonNull
  public final com.zhpan.bannerview.BannerViewPager showcaseRight1;

  /**
   * Only subclasses call this. The view fields are final and set once here, so every argument must
   * already have been found in the inflated tree.
   */
  protected ItemShowcaseLeft1Right1Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline guideline, com.zhpan.bannerview.BannerViewPager showcaseLeft1, com.zhpan.bannerview.BannerViewPager showcaseRight1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.showcaseLeft1 = showcaseLeft1;
    this.showcaseRight1 = showcaseRight1;
  }

  @NonNull
  public static ItemShowcaseLeft1Right1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the layout params; when attachToRoot is true, the inflated view is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShowcaseLeft1Right1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShowcaseLeft1Right1Binding>inflateInternal(inflater, R.layout.item_showcase_left1_right1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowcaseLeft1Right1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShowcaseLeft1Right1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ItemShowcaseLeft1Right1Binding>inflateInternal(inflater, R.layout.item_showcase_left1_right1, null, false, component);
  }

  public static ItemShowcaseLeft1Right1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemShowcaseLeft1Right1Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_showcase_left1_right1 inflation; the result is cast to this
    // type.
    return (ItemShowcaseLeft1Right1Binding) bind(component, view, R.layout.item_showcase_left1_right1);
  }
}
