/*
 * Gives typed access to five views of item_king_kong, including the root ConstraintLayout as
 * clContainer; the generated subclass sets them once. inflate builds the layout and its binding
 * together, with or without a parent. bind wraps a view already inflated from that layout.
 * Overloads without a component pass DataBindingUtil's default one. No data variable is declared.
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
 * Views of item_king_kong.xml that have an id, one field each.
 */
public abstract class ItemKingKongBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

  @NonNull
  public final android.widget.ImageView ivCornerMark;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvCornerMark;

  @NonNull
  public final android.view.View viewCornerDot;

  /**
   * The views arrive already located by mapBindings, in this parameter order, which
   * ItemKingKongBindingImpl matches by index.
   */
  protected ItemKingKongBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clContainer, android.widget.ImageView ivCornerMark, android.widget.ImageView ivIcon, android.widget.TextView tvCornerMark, android.view.View viewCornerDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.ivCornerMark = ivCornerMark;
    this.ivIcon = ivIcon;
    this.tvCornerMark = tvCornerMark;
    this.viewCornerDot = viewCornerDot;
  }

  @NonNull
  public static ItemKingKongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemKingKongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKingKongBinding>inflateInternal(inflater, R.layout.item_king_kong, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKingKongBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the no-parent overloads in the other bindings, this one does not go through the
    // three-argument form. It reaches inflateInternal through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemKingKongBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater drops the root's XML layout
    // params; the caller attaches the returned root.
    return ViewDataBinding.<ItemKingKongBinding>inflateInternal(inflater, R.layout.item_king_kong, null, false, component);
  }

  public static ItemKingKongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemKingKongBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root inflated from item_king_kong for the lookup and the cast to succeed.
    return (ItemKingKongBinding) bind(component, view, R.layout.item_king_kong);
  }
}
