/*
 * Abstract binding base keeping three CommonImageViews as final fields, named first, second and
 * third.
 */
package com.priretec.funverse.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.priretec.funverse.view.CommonImageView;

public abstract class ItemOperationImageBinding extends ViewDataBinding {
  public final CommonImageView firstImage;

  public final CommonImageView secondImage;

  public final CommonImageView thirdImage;

  /**
   * The views are stored unchanged, in parameter order, with no null check.
   */
  public ItemOperationImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonImageView firstImage, CommonImageView secondImage, CommonImageView thirdImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }
}
