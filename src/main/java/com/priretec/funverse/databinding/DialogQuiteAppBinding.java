/*
 * Abstract data-binding base that keeps four views of a dialog layout as final fields: two
 * TextViews, a content ConstraintLayout and a MediumBoldTextView title. A subclass supplies them
 * together with the binding component, root and local field count that go to ViewDataBinding.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priretec.funverse.view.MediumBoldTextView;

public abstract class DialogQuiteAppBinding extends ViewDataBinding {
  public final TextView cancelView;

  public final TextView confirmView;

  public final ConstraintLayout contentLayout;

  public final MediumBoldTextView titleView;

  /**
   * Each view argument is stored as given, with no null check.
   */
  public DialogQuiteAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelView, TextView confirmView, ConstraintLayout contentLayout,
      MediumBoldTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }
}
