/*
 * Abstract binding base holding an ImageView icon and a TextView label as final fields.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemShareBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView labelText;

  /**
   * The icon comes before the label; both are stored unchanged.
   */
  public ItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}
