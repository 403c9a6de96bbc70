/*
 * Abstract binding base for a list item that keeps six views as final fields: two plain Views, two
 * ImageViews, a PAGView and the root ConstraintLayout.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.libpag.PAGView;

public abstract class ItemHomeShowcaseHorizontalBinding extends ViewDataBinding {
  public final View bgView;

  public final ImageView coverImage;

  public final PAGView pagView;

  public final View shadowView;

  public final ConstraintLayout rootLayout;

  public final ImageView tagImage;

  /**
   * rootLayout is the first view parameter but the fifth field, and tagImage comes before pagView.
   * Callers must pass views in parameter order, not field order.
   */
  public ItemHomeShowcaseHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, View bgView, ImageView coverImage,
      ImageView tagImage, PAGView pagView, View shadowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.coverImage = coverImage;
    this.pagView = pagView;
    this.shadowView = shadowView;
    this.rootLayout = rootLayout;
    this.tagImage = tagImage;
  }
}
