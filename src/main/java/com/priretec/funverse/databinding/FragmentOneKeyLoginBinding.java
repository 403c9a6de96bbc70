/*
 * Abstract binding base holding one TextView, loginText, which a subclass passes in with the
 * component, root and local field count for ViewDataBinding.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentOneKeyLoginBinding extends ViewDataBinding {
  public final TextView loginText;

  public FragmentOneKeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginText = loginText;
  }
}
