/*
 * Exposes the five id-bearing views of the dialog_search_result layout as final fields and
 * provides the standard inflate and bind entry points. The inflate overloads differ only in
 * whether a parent or a binding component is given, and each one reaches
 * ViewDataBinding.inflateInternal with R.layout.dialog_search_result. The concrete subclass finds
 * the views by id and passes them into the constructor.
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
 * Views of dialog_search_result.xml that have an id, one field each.
 */
public abstract class DialogSearchResultBinding extends ViewDataBinding {
  /**
   * Receives the R.id.ivAvatar view.
   */
  @NonNull
  public final android.widget.ImageView b;

  /**
   * Receives the R.id.ivSex view.
   */
  @NonNull
  public final android.widget.ImageView c;

  /**
   * Receives the R.id.btnConnect view, typed only as TextView.
   */
  @NonNull
  public final android.widget.TextView d;

  /**
   * Receives the R.id.tvId view.
   */
  @NonNull
  public final android.widget.TextView e;

  /**
   * Receives the R.id.tvName view.
   */
  @NonNull
  public final android.widget.TextView f;

  /**
   * Parameter order must match the subclass's super call: two ImageViews, then three TextViews.
   */
  protected DialogSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView b, android.widget.ImageView c, android.widget.TextView d, android.widget.TextView e, android.widget.TextView f) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @NonNull
  public static DialogSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot false still supplies layout params to the inflated root.
   */
  @NonNull
  public static DialogSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSearchResultBinding>inflateInternal(inflater, R.layout.dialog_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSearchResultBinding>inflateInternal(inflater, R.layout.dialog_search_result, null, false, component);
  }

  public static DialogSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only a view from dialog_search_result yields this type, because the layout id picks the
   * binding class.
   */
  public static DialogSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSearchResultBinding) bind(component, view, R.layout.dialog_search_result);
  }
}
