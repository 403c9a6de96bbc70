/*
 * Gives typed access to the single TextView of the story plot item layout and offers static
 * factories for it. Each inflate overload ends in inflateInternal with R.layout.item_story_plot,
 * and each bind overload ends in the base bind. Overloads without a component fill in
 * DataBindingUtil's default, and the ones without a parent inflate a detached view.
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
 * 故事列表的剧情分类（StoryListActivity）。
 */
// genbind (h15)
public abstract class ItemStoryPlotBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from slot 0, so tvPlot is the layout's root view itself.
   */
  @NonNull
  public final android.widget.TextView tvPlot;

  protected ItemStoryPlotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvPlot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPlot = tvPlot;
  }

  @NonNull
  public static ItemStoryPlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoryPlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoryPlotBinding>inflateInternal(inflater, R.layout.item_story_plot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoryPlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoryPlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached, so the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.<ItemStoryPlotBinding>inflateInternal(inflater, R.layout.item_story_plot, null, false, component);
  }

  public static ItemStoryPlotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemStoryPlotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStoryPlotBinding) bind(component, view, R.layout.item_story_plot);
  }
}
