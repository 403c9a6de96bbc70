/*
 * Base binding that exposes a layout's image, name and selectedBorder views as final fields.
 * Subclasses locate the views and pass them in. The constructor hands the binding component, root
 * and local field count on to ViewDataBinding.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.fendavex.EasyView;

public abstract class ItemRippleBackgroundBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView name;

  public final EasyView selectedBorder;

  public ItemRippleBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView name, EasyView selectedBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
    this.selectedBorder = selectedBorder;
  }
}
