/*
 * Exposes the single text view of the AI robot tag item. It offers static factories that inflate
 * item_ai_robot_tag or bind a view already built from it. Overloads without a component argument
 * forward with DataBindingUtil's default component. The subclass supplies tvTag in the
 * constructor, and the field is fixed from then on.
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
 * Views of item_ai_robot_tag.xml that have an id, one field each.
 */
public abstract class ItemAiRobotTagBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTag;

  /**
   * _localFieldCount tells the base class how many observables to track. The subclass passes 0.
   */
  protected ItemAiRobotTagBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemAiRobotTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false and a non-null root, the view is sized by root's layout parameters but
   * is not added to it.
   */
  @NonNull
  public static ItemAiRobotTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiRobotTagBinding>inflateInternal(inflater, R.layout.item_ai_robot_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiRobotTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAiRobotTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout parameters are left unset.
    return ViewDataBinding.<ItemAiRobotTagBinding>inflateInternal(inflater, R.layout.item_ai_robot_tag, null, false, component);
  }

  public static ItemAiRobotTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing item_ai_robot_tag view instead of inflating. The result is cast to this
   * type.
   */
  public static ItemAiRobotTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAiRobotTagBinding) bind(component, view, R.layout.item_ai_robot_tag);
  }
}
