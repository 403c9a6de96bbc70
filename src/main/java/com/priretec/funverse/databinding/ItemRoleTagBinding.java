/*
 * Wraps a TextView root: getRoot returns the public rootView field, or null if unset.
 */
package com.priretec.funverse.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemRoleTagBinding implements ViewBinding {
  public TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }

}
