/*
 * Binds the dialog_select_story layout's close icon, story list and empty-state text to public
 * final fields. Static factories either inflate that layout or bind a view already inflated from
 * it. Each path ends in ViewDataBinding.inflateInternal or bind with R.layout.dialog_select_story,
 * where the base class builds the concrete binding that passes the views to the constructor.
 * Missing components default to DataBindingUtil.getDefaultComponent().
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
 * 选择故事（SelectStoryDialog）。
 */
// genbind (h15)
public abstract class DialogSelectStoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStories;

  @NonNull
  public final android.widget.TextView tvEmpty;

  /**
   * Stores the three views located by the subclass. The field count passed in is 0, so no
   * observables are tracked.
   */
  protected DialogSelectStoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, androidx.recyclerview.widget.RecyclerView rvStories, android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvStories = rvStories;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static DialogSelectStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and joins the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root only shapes the layout params; the view
    // is not added.
    return ViewDataBinding.<DialogSelectStoryBinding>inflateInternal(inflater, R.layout.dialog_select_story, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload below rather than the three-argument one, and ends
    // with the same null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent returns the root view detached, ready for the caller to place.
    return ViewDataBinding.<DialogSelectStoryBinding>inflateInternal(inflater, R.layout.dialog_select_story, null, false, component);
  }

  public static DialogSelectStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view from dialog_select_story, as the cast assumes the binding type
    // registered for that layout id.
    return (DialogSelectStoryBinding) bind(component, view, R.layout.dialog_select_story);
  }
}
