/*
 * Holds the four TextViews of dialog_robot_select that carry ids, plus the static inflate and bind
 * factories for that layout. The one-argument inflate defers to the three-argument form with a
 * null parent. Every path without a component argument supplies
 * DataBindingUtil.getDefaultComponent() before reaching inflateInternal or the protected bind.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xmxyxl.funverse.R;

/**
 * 视频形象未生成时的提示弹窗（RobotSelectDialog）：说明、上传图片生成、关闭。
 */
public abstract class DialogRobotSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView uploadButton;

  @NonNull
  public final TextView closeButton;

  /**
   * Views arrive in the order titleText, contentText, uploadButton, closeButton, which the
   * subclass fills from slots 1 to 4.
   */
  protected DialogRobotSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView contentText, TextView uploadButton, TextView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentText = contentText;
    this.uploadButton = uploadButton;
    this.closeButton = closeButton;
  }

  @NonNull
  public static DialogRobotSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRobotSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the view is added to root and the returned
    // binding is for that added view.
    return ViewDataBinding.<DialogRobotSelectBinding>inflateInternal(inflater, R.layout.dialog_robot_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRobotSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRobotSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRobotSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id drives the lookup and the result is cast, so view must be the root inflated
    // from dialog_robot_select.
    return (DialogRobotSelectBinding) bind(component, view, R.layout.dialog_robot_select);
  }
}
