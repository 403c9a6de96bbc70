/*
 * Abstract binding base holding one FrameLayout, container, set once by the constructor.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemOperationH5Binding extends ViewDataBinding {
  public final FrameLayout container;

  public ItemOperationH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
