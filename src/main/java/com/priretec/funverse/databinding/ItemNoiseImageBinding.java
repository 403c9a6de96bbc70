/*
 * Base data binding class for one image item. It holds the image view, an "add" container and a
 * count text view, which the generated subclass fills.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNoiseImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView tvCount;

  /**
   * Stores the three views as given. _localFieldCount goes to ViewDataBinding for tracking
   * observable fields.
   */
  public ItemNoiseImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout llAdd, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.llAdd = llAdd;
    this.tvCount = tvCount;
  }
}
