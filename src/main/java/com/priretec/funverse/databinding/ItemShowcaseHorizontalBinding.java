/*
 * Gives typed access to six views of the horizontal showcase item layout: a FrameLayout, two
 * ImageViews, a PAGView for libpag animations, and a left and a right Space. Instances are made by
 * inflating R.layout.item_showcase_horizontal through ViewDataBinding.inflateInternal, or by
 * wrapping a view already inflated from it through ViewDataBinding.bind. The data binding library
 * supplies the concrete subclass. When no component is given, the overloads pass
 * DataBindingUtil.getDefaultComponent().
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
 * Views of item_showcase_horizontal.xml that have an id, one field each.
 */
public abstract class ItemShowcaseHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout constrainImage;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.ImageView ivMask;

  /**
   * Its type comes from the libpag library, so that library must be on the classpath wherever this
   * binding loads.
   */
  @NonNull
  public final org.libpag.PAGView pagView;

  @NonNull
  public final android.widget.Space spaceLeft;

  @NonNull
  public final android.widget.Space spaceRight;

  /**
   * Only subclasses call this. The two ImageViews and the two Spaces share types, so swapping
   * either pair would still compile.
   */
  protected ItemShowcaseHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout constrainImage, android.widget.ImageView imageView, android.widget.ImageView ivMask, org.libpag.PAGView pagView, android.widget.Space spaceLeft, android.widget.Space spaceRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constrainImage = constrainImage;
    this.imageView = imageView;
    this.ivMask = ivMask;
    this.pagView = pagView;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
  }

  @NonNull
  public static ItemShowcaseHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShowcaseHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return ViewDataBinding.<ItemShowcaseHorizontalBinding>inflateInternal(inflater, R.layout.item_showcase_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowcaseHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShowcaseHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the caller attaches the returned root.
    return ViewDataBinding.<ItemShowcaseHorizontalBinding>inflateInternal(inflater, R.layout.item_showcase_horizontal, null, false, component);
  }

  public static ItemShowcaseHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemShowcaseHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_showcase_horizontal.xml.
    return (ItemShowcaseHorizontalBinding) bind(component, view, R.layout.item_showcase_horizontal);
  }
}
