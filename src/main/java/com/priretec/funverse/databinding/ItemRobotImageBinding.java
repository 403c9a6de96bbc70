/*
 * Exposes five views of the item_robot_image layout as final fields: a ConstraintLayout, two
 * ImageViews, a plain View and a TextView. Static factories inflate item_robot_image or wrap an
 * existing view. The inflate overloads go through inflateInternal and the bind overloads go
 * through the base bind, both with R.layout.item_robot_image; those without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass supplies the views through the protected
 * constructor.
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
 * 一张生成的形象（RobotImageAdapter）。b = selection frame (clSelected), c = the 2D image (ivImage), d = status icon (ivStatus), f = spacer before the first item (vFirst).
 */
// genbind (h15)
public abstract class ItemRobotImageBinding extends ViewDataBinding {
  /**
   * View id clSelected.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout b;

  /**
   * View id ivImage.
   */
  @NonNull
  public final android.widget.ImageView c;

  /**
   * View id ivStatus.
   */
  @NonNull
  public final android.widget.ImageView d;

  /**
   * View id vFirst.
   */
  @NonNull
  public final android.view.View f;

  /**
   * The status text, held alongside the status icon in d.
   */
  @NonNull
  public final android.widget.TextView tvStatus;

  /**
   * c and d are both ImageViews, so swapping them in the subclass call would still compile and
   * exchange the image and the status icon.
   */
  protected ItemRobotImageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout b, android.widget.ImageView c, android.widget.ImageView d, android.view.View f, android.widget.TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.d = d;
    this.f = f;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemRobotImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRobotImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemRobotImageBinding>inflateInternal(inflater, R.layout.item_robot_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRobotImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRobotImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the view is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemRobotImageBinding>inflateInternal(inflater, R.layout.item_robot_image, null, false, component);
  }

  public static ItemRobotImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRobotImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_robot_image inflation, because the base bind resolves
    // the binding from that layout id.
    return (ItemRobotImageBinding) bind(component, view, R.layout.item_robot_image);
  }
}
