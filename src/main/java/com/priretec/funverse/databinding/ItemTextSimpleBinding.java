/*
 * Wraps a TextView root; getRoot returns the reassignable rootView field, or null until it is set.
 */
package com.priretec.funverse.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemTextSimpleBinding implements ViewBinding {
  public TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }

}
