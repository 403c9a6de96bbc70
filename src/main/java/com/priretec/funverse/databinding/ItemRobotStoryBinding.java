/*
 * Exposes four views of the item_robot_story layout as final fields: a cover ImageView and three
 * TextViews. Static factories inflate item_robot_story or wrap an existing view. Every inflate
 * overload ends in inflateInternal and every bind overload ends in the base bind, both with
 * R.layout.item_robot_story; overloads without a component take
 * DataBindingUtil.getDefaultComponent(). The subclass supplies the views through the protected
 * constructor.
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
 * 一条故事（RobotStoryAdapter）。
 */
// genbind (h15)
public abstract class ItemRobotStoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPrice;

  /**
   * Three parameters are TextViews, in alphabetical order with tvDesc before tvName. A swapped
   * argument in the subclass call would still compile and show the description where the name
   * belongs.
   */
  protected ItemRobotStoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCover, android.widget.TextView tvDesc, android.widget.TextView tvName, android.widget.TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemRobotStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRobotStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to it.
    return ViewDataBinding.<ItemRobotStoryBinding>inflateInternal(inflater, R.layout.item_robot_story, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRobotStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRobotStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is detached and without parent layout parameters.
    return ViewDataBinding.<ItemRobotStoryBinding>inflateInternal(inflater, R.layout.item_robot_story, null, false, component);
  }

  public static ItemRobotStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRobotStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_robot_story inflation, because the base bind resolves
    // the binding by that layout id.
    return (ItemRobotStoryBinding) bind(component, view, R.layout.item_robot_story);
  }
}
