/*
 * Base binding exposing one TextView, text; subclasses supply it and the constructor forwards the
 * rest to ViewDataBinding.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemVoicePlatformPopBinding extends ViewDataBinding {
  public final TextView text;

  public ItemVoicePlatformPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
