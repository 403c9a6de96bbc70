/*
 * Abstract binding for item_my_robot. It holds final references to the avatar and sex images, the
 * tag list RecyclerView and the selection indicator, plus a protected AiRobotBean slot. setItem is
 * left to the subclass, and getItem returns whatever it stored. The inflate overloads all end in
 * inflateInternal with R.layout.item_my_robot, and bind casts the binding the library creates for
 * an existing view.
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
 * Views of item_my_robot.xml that have an id, one field each.
 */
public abstract class ItemMyRobotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView avatarImage;

  @NonNull
  public final android.view.View selectedIndicator;

  @NonNull
  public final android.widget.ImageView sexImage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tagList;

  /**
   * Protected, so only the subclass writes it, through setItem.
   */
  @Nullable
  protected com.priretec.funverse.bean.AiRobotBean mItem;

  /**
   * Parameters are in field order; the subclass picks slots 1, 4, 2 and 3 to match.
   */
  protected ItemMyRobotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView avatarImage, android.view.View selectedIndicator, android.widget.ImageView sexImage, androidx.recyclerview.widget.RecyclerView tagList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.selectedIndicator = selectedIndicator;
    this.sexImage = sexImage;
    this.tagList = tagList;
  }

  /**
   * Implementations decide whether storing the item also triggers a rebind.
   */
  public abstract void setItem(@Nullable com.priretec.funverse.bean.AiRobotBean item);

  @Nullable
  public com.priretec.funverse.bean.AiRobotBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyRobotBinding>inflateInternal(inflater, R.layout.item_my_robot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no parent layout params are applied to the root.
    return ViewDataBinding.<ItemMyRobotBinding>inflateInternal(inflater, R.layout.item_my_robot, null, false, component);
  }

  public static ItemMyRobotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMyRobotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_my_robot.
    return (ItemMyRobotBinding) bind(component, view, R.layout.item_my_robot);
  }
}
