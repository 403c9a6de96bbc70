/*
 * Holds a list view and the binding of an included empty-state layout for the mine child layout,
 * with factories to inflate it or wrap an existing root. The overload taking only an inflater
 * routes through the root/attachToRoot overload with null and false, so it still picks up the
 * default component.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.xmxyxl.funverse.R;

/**
 * “我的”页一个分类的列表（MineChildFragment）与空状态。
 */
public abstract class FragmentMineChildBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a View. Its own views are reached through it, and the subclass
   * keeps it in step with this binding.
   */
  @NonNull
  public final ViewEmptyBinding emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives views and the nested binding already resolved by the subclass, in field order:
   * emptyLayout first, then recyclerView.
   */
  public FragmentMineChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewEmptyBinding emptyLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentMineChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineChildBinding>inflateInternal(inflater, R.layout.fragment_mine_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, inflated with no parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentMineChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMineChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_mine_child.
    return (FragmentMineChildBinding) bind(component, view, R.layout.fragment_mine_child);
  }
}
