/*
 * Abstract binding base keeping two CommonImageViews, leftImage and rightImage, as final fields.
 */
package com.priretec.funverse.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.priretec.funverse.view.CommonImageView;

public abstract class ItemOperationAcrossBinding extends ViewDataBinding {
  public final CommonImageView leftImage;

  public final CommonImageView rightImage;

  /**
   * The left view comes before the right, and both are stored unchanged.
   */
  public ItemOperationAcrossBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonImageView leftImage, CommonImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }
}
