/*
 * Abstract binding base for an item with a root ConstraintLayout, two CommonImageViews, and a
 * LinearLayout holding title and subtitle TextViews.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priretec.funverse.view.CommonImageView;

public abstract class ItemOperationTextBinding extends ViewDataBinding {
  public final CommonImageView leftImage;

  public final CommonImageView rightImage;

  public final ConstraintLayout rootLayout;

  public final LinearLayout textContainer;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Parameter order is rootLayout, leftImage, rightImage, textContainer, titleText, subtitleText.
   * This is not the field order, since rootLayout comes after the images among fields and
   * subtitleText precedes titleText.
   */
  public ItemOperationTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CommonImageView leftImage, CommonImageView rightImage,
      LinearLayout textContainer, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.rootLayout = rootLayout;
    this.textContainer = textContainer;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
