/*
 * Base data binding class that holds the AI notice container and its text view, which subclasses
 * fill from the inflated layout.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChatAiNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAiNotice;

  @NonNull
  public final TextView tvNotice;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable local
   * fields the binding tracks.
   */
  public ItemChatAiNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAiNotice, TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAiNotice = clAiNotice;
    this.tvNotice = tvNotice;
  }
}
