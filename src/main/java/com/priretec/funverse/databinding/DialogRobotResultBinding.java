/*
 * Declares typed fields for the five views of dialog_robot_result that carry ids (one ImageView
 * and four TextViews) and static factories that inflate or bind that layout. There is no
 * inflate(inflater, component) overload. The one-argument inflate goes through the three-argument
 * one with a null parent and no attachment, and that overload supplies the default component.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xmxyxl.funverse.R;

/**
 * 用相册图片生成视频形象的确认弹窗（RobotResultDialog）：图片预览、价格、生成与关闭。
 */
public abstract class DialogRobotResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView generateButton;

  /**
   * The subclass passes the views in exactly this order, titleText through generateButton, taken
   * from slots 1 to 5.
   */
  protected DialogRobotResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView previewImage, TextView priceText, TextView closeButton, TextView generateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.previewImage = previewImage;
    this.priceText = priceText;
    this.closeButton = closeButton;
    this.generateButton = generateButton;
  }

  @NonNull
  public static DialogRobotResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRobotResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRobotResultBinding>inflateInternal(inflater, R.layout.dialog_robot_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRobotResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved here, so the caller
    // supplies params when adding the view to a container.
    return inflate(inflater, null, false);
  }

  public static DialogRobotResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRobotResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by R.layout.dialog_robot_result, so view must be that layout's root for the
    // cast to succeed.
    return (DialogRobotResultBinding) bind(component, view, R.layout.dialog_robot_result);
  }
}
