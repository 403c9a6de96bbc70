/*
 * Base data binding class holding only the level text view of a ring challenge level item.
 */
package com.priretec.funverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.fendavex.EasyTextView;

public abstract class ItemRingChallengeLevelBinding extends ViewDataBinding {
  @NonNull
  public final EasyTextView levelText;

  /**
   * tvLevel is stored as levelText, and the other arguments go straight to ViewDataBinding.
   */
  public ItemRingChallengeLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EasyTextView tvLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelText = tvLevel;
  }
}
