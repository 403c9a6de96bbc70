/*
 * Gives typed access to the four views of dialog_robot_image that carry ids (one ImageView, one
 * RecyclerView and two TextViews) and provides the static entry points that produce this binding.
 * Inflate overloads without a component take DataBindingUtil.getDefaultComponent(), and all of
 * them inflate R.layout.dialog_robot_image through inflateInternal. The bind overloads attach to a
 * root that was already inflated.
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
 * 选择机器人头像（RobotImageDialog）。
 */
// genbind (h15)
public abstract class DialogRobotImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnClear;

  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The parameter order here differs from the slot order in the subclass, which therefore has to
   * pick slots 3, 1, 4 and 2 in that sequence.
   */
  protected DialogRobotImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnClear, android.widget.ImageView btnClose, android.widget.TextView btnConfirm, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogRobotImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRobotImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false lets the root's layout params be resolved against
    // that parent without adding the view.
    return ViewDataBinding.<DialogRobotImageBinding>inflateInternal(inflater, R.layout.dialog_robot_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRobotImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRobotImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRobotImageBinding>inflateInternal(inflater, R.layout.dialog_robot_image, null, false, component);
  }

  public static DialogRobotImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRobotImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by layout id, so the cast holds only when view is the root inflated from
    // dialog_robot_image.
    return (DialogRobotImageBinding) bind(component, view, R.layout.dialog_robot_image);
  }
}
