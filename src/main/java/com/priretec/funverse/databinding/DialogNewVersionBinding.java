/*
 * Declares the abstract binding for the dialog_new_version layout. Five text views, for the title,
 * version, content and the update and cancel actions, are exposed as final fields that the
 * subclass fills through the protected constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_new_version. Omitted arguments become a
 * null parent, no attaching, or the default DataBindingComponent. bind wraps an already inflated
 * root of that layout.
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
 * Views of dialog_new_version.xml that have an id, one field each.
 */
public abstract class DialogNewVersionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvUpdate;

  @NonNull
  public final android.widget.TextView tvVersion;

  /**
   * The parameters follow the field names' alphabetical order, not the layout's slot order; the
   * subclass reorders its slots to match.
   */
  protected DialogNewVersionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCancel, android.widget.TextView tvContent, android.widget.TextView tvTitle, android.widget.TextView tvUpdate, android.widget.TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewVersionBinding>inflateInternal(inflater, R.layout.dialog_new_version, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the component overload below with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root's layout params from XML are not resolved against any container.
    return ViewDataBinding.<DialogNewVersionBinding>inflateInternal(inflater, R.layout.dialog_new_version, null, false, component);
  }

  public static DialogNewVersionBinding bind(@NonNull View view) {
    // Uses the default component when none is given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogNewVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding looked up for R.layout.dialog_new_version.
    return (DialogNewVersionBinding) bind(component, view, R.layout.dialog_new_version);
  }
}
