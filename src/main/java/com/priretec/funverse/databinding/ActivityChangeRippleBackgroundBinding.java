/*
 * Base binding for the ripple background picker screen, holding six views that its subclass casts
 * out of the mapped array and passes in by position.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.fendavex.EasyTextView;

public abstract class ActivityChangeRippleBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final RecyclerView rvBackgrounds;

  @NonNull
  public final EasyTextView tvCancel;

  @NonNull
  public final EasyTextView tvConfirm;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Parameter order has to match the subclass's casts, or a view would land in a field of the
   * wrong type.
   */
  public ActivityChangeRippleBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ConstraintLayout llBottom, RecyclerView rvBackgrounds,
      EasyTextView tvCancel, EasyTextView tvConfirm, RelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.rvBackgrounds = rvBackgrounds;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.rlRoot = rlRoot;
  }
}
