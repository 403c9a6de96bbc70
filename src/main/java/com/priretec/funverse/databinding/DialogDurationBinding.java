/*
 * Exposes the nine views with ids in the dialog_duration layout: six TextViews, two ImageViews and
 * the RecyclerView rvDuration. Each is a final field set once in the constructor. Static inflate
 * overloads create the layout, and bind overloads wrap a view already inflated from it. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to ViewDataBinding
 * with R.layout.dialog_duration.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

/**
 * 购买通话时长（DurationDialog）。
 */
// genbind (h18)
public abstract class DialogDurationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnBuy;

  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.ImageView ivBalanceCoin;

  @NonNull
  public final android.widget.ImageView ivPriceCoin;

  /**
   * Only the view reference is held; nothing here sets an adapter or items on it, so the code
   * using the binding must do that.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDuration;

  @NonNull
  public final android.widget.TextView tvBalance;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvPriceLabel;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * DialogDurationBindingImpl passes slots 9, 8, 3, 6, 2, 4, 7, 5, 1 to these parameters in order,
   * with a local field count of 0. Reordering the parameters requires reordering that list.
   */
  protected DialogDurationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnBuy, android.widget.TextView btnCancel, android.widget.ImageView ivBalanceCoin, android.widget.ImageView ivPriceCoin, androidx.recyclerview.widget.RecyclerView rvDuration, android.widget.TextView tvBalance, android.widget.TextView tvPrice, android.widget.TextView tvPriceLabel, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnCancel = btnCancel;
    this.ivBalanceCoin = ivBalanceCoin;
    this.ivPriceCoin = ivPriceCoin;
    this.rvDuration = rvDuration;
    this.tvBalance = tvBalance;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static DialogDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDurationBinding>inflateInternal(inflater, R.layout.dialog_duration, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false give a detached root with no parent-derived layout
   * parameters.
   */
  @NonNull
  public static DialogDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDurationBinding>inflateInternal(inflater, R.layout.dialog_duration, null, false, component);
  }

  /**
   * Fills in the default component; see the two-argument bind for the precondition.
   */
  public static DialogDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a dialog_duration layout. A binding already stored on it is returned
   * instead of a new one.
   */
  public static DialogDurationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDurationBinding) bind(component, view, R.layout.dialog_duration);
  }
}
