/*
 * Exposes the six id'd views of the AI robot item layout as final fields and offers static
 * factories to create the binding. Two overloads inflate item_ai_robot into an optional parent,
 * and one inflates it with no parent. The bind overloads wrap a view that is already inflated.
 * Each shorter overload fills in DataBindingUtil's default component and forwards to the overload
 * that takes one. Callers then read or configure the views, including the nested tagList, through
 * the fields.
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
 * Views of item_ai_robot.xml that have an id, one field each.
 */
public abstract class ItemAiRobotBinding extends ViewDataBinding {
  /**
   * The two ImageViews and the RecyclerView sit among the text views. Every field is assigned
   * exactly once, in the constructor.
   */
  @NonNull
  public final android.widget.TextView authorText;

  @NonNull
  public final android.widget.ImageView avatarImage;

  @NonNull
  public final android.widget.ImageView digitalIconImage;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tagList;

  @NonNull
  public final android.widget.TextView unlockNumText;

  /**
   * Parameters are in field-name order. The subclass must pass each view in the matching position,
   * because every parameter of the same type would accept a wrong but type-compatible view.
   */
  protected ItemAiRobotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView authorText, android.widget.ImageView avatarImage, android.widget.ImageView digitalIconImage, android.widget.TextView nameText, androidx.recyclerview.widget.RecyclerView tagList, android.widget.TextView unlockNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorText = authorText;
    this.avatarImage = avatarImage;
    this.digitalIconImage = digitalIconImage;
    this.nameText = nameText;
    this.tagList = tagList;
    this.unlockNumText = unlockNumText;
  }

  @NonNull
  public static ItemAiRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root. With false, a non-null root only provides
   * layout parameters.
   */
  @NonNull
  public static ItemAiRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiRobotBinding>inflateInternal(inflater, R.layout.item_ai_robot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAiRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the result is detached and has no layout parameters.
    return ViewDataBinding.<ItemAiRobotBinding>inflateInternal(inflater, R.layout.item_ai_robot, null, false, component);
  }

  public static ItemAiRobotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used when the view already exists. It binds that view to the item_ai_robot layout rather than
   * inflating a copy.
   */
  public static ItemAiRobotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAiRobotBinding) bind(component, view, R.layout.item_ai_robot);
  }
}
