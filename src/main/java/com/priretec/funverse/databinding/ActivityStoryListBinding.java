/*
 * Declares the story-list screen's binding: four view fields set once by the constructor, plus
 * static factories that either inflate activity_story_list or wrap a view already inflated from
 * it. The four-argument inflate and the two-argument bind make the actual calls. The other
 * overloads only fill in the default binding component, or a null parent with no attachment, and
 * the concrete subclass supplies the view lookups.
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
 * 故事列表（StoryListActivity）。
 */
// genbind (h15)
public abstract class ActivityStoryListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPlot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStories;

  @NonNull
  public final android.widget.TextView tvEmpty;

  /**
   * Subclasses must pass views in this exact parameter order; the two RecyclerViews share a type,
   * so swapping them compiles but binds each field to the other list.
   */
  protected ActivityStoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView rvPlot, androidx.recyclerview.widget.RecyclerView rvStories, android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvPlot = rvPlot;
    this.rvStories = rvStories;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityStoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityStoryListBinding>inflateInternal(inflater, R.layout.activity_story_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is attached nowhere and the caller must add it to a
    // container.
    return ViewDataBinding.<ActivityStoryListBinding>inflateInternal(inflater, R.layout.activity_story_list, null, false, component);
  }

  public static ActivityStoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStoryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStoryListBinding) bind(component, view, R.layout.activity_story_list);
  }
}
