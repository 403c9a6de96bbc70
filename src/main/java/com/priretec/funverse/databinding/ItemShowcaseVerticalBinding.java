/*
 * Gives typed access to the four views with ids in item_showcase_vertical: a FrameLayout
 * container, two ImageViews and a PAGView from libpag. The static inflate overloads create this
 * layout through ViewDataBinding.inflateInternal, while the bind overloads attach to an existing
 * root. Both paths return a subclass that passes the found views to the protected constructor.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Views of item_showcase_vertical.xml that have an id, one field each.
 */
public abstract class ItemShowcaseVerticalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout clRoot;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.ImageView ivTag;

  @NonNull
  public final org.libpag.PAGView pagView;

  /**
   * Only subclasses call this. Each final field is set once here from a view already found in the
   * inflated tree, and it is never reassigned.
   */
  protected ItemShowcaseVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout clRoot, android.widget.ImageView ivIcon, android.widget.ImageView ivTag, org.libpag.PAGView pagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.ivTag = ivTag;
    this.pagView = pagView;
  }

  @NonNull
  public static ItemShowcaseVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the layout params; when attachToRoot is true, the inflated view is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShowcaseVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShowcaseVerticalBinding>inflateInternal(inflater, R.layout.item_showcase_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowcaseVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShowcaseVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must insert the returned root
    // into a hierarchy.
    return ViewDataBinding.<ItemShowcaseVerticalBinding>inflateInternal(inflater, R.layout.item_showcase_vertical, null, false, component);
  }

  public static ItemShowcaseVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemShowcaseVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_showcase_vertical inflation; the result is cast to this
    // type.
    return (ItemShowcaseVerticalBinding) bind(component, view, R.layout.item_showcase_vertical);
  }
}
