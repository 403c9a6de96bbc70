/*
 * Abstract binding base with a ConstraintLayout, a SlidingTabLayout and a ViewPager2, the same
 * fields and constructor order as FragmentShopBinding.
 */
package com.priretec.funverse.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.priretec.funverse.view.SlidingTabLayout;

public abstract class FragmentTabShopBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final SlidingTabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * The views are stored unchanged; the superclass receives only the component, root and local
   * field count.
   */
  public FragmentTabShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, SlidingTabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
