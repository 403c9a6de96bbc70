/*
 * Holds a ConstraintLayout in the public rootView field and returns it from ViewBinding.getRoot,
 * which gives null until rootView is assigned.
 */
package com.priretec.funverse.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityWxentryBinding implements ViewBinding {
  public ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
