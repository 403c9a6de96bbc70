/*
 * Wraps a LinearLayout root: getRoot returns whatever is in the public, reassignable rootView
 * field, or null if nothing was set.
 */
package com.priretec.funverse.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CalendarViewBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
