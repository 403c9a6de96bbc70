/*
 * Abstract binding base keeping two CommonImageViews, topImage and bottomImage, as final fields.
 */
package com.priretec.funverse.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.priretec.funverse.view.CommonImageView;

public abstract class ItemOperationVerticalBinding extends ViewDataBinding {
  public final CommonImageView topImage;

  public final CommonImageView bottomImage;

  /**
   * The top view comes first and the bottom second; both are stored as given.
   */
  public ItemOperationVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonImageView topImage, CommonImageView bottomImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage = topImage;
    this.bottomImage = bottomImage;
  }
}
