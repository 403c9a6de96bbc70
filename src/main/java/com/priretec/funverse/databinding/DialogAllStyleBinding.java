/*
 * Abstract binding for the all-style dialog layout. It holds an ImageView, a RecyclerView and a
 * TextView as public final fields, which a subclass fills once. The inflate overloads build
 * R.layout.dialog_all_style, and the bind overloads attach a binding to a view already built from
 * it. Overloads that take no component use DataBindingUtil's default.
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
 * 全部风格（AllStyleDialog）。
 */
// genbind (h15)
public abstract class DialogAllStyleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final android.widget.TextView tvBtn;

  /**
   * Protected, so a subclass calls it once it has found the three views. Each view is stored
   * unchanged.
   */
  protected DialogAllStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, androidx.recyclerview.widget.RecyclerView rvList, android.widget.TextView tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvBtn = tvBtn;
  }

  @NonNull
  public static DialogAllStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAllStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only provides layout
    // parameters.
    return ViewDataBinding.<DialogAllStyleBinding>inflateInternal(inflater, R.layout.dialog_all_style, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAllStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAllStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attach give a detached tree, such as a dialog's content view.
    return ViewDataBinding.<DialogAllStyleBinding>inflateInternal(inflater, R.layout.dialog_all_style, null, false, component);
  }

  public static DialogAllStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAllStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general bind result; the view should be the root of dialog_all_style.
    return (DialogAllStyleBinding) bind(component, view, R.layout.dialog_all_style);
  }
}
