/*
 * Exposes the six views of the dialog_unlock_robot layout, each as its own final field: one
 * ImageView and five TextViews. Instances come from inflating that layout or from wrapping a root
 * view already inflated from it. All overloads end in inflateInternal or ViewDataBinding.bind,
 * with the default DataBindingComponent filling in when no component is given.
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
 * 解锁视频通话弹窗（UnlockRobotDialog）：角色头像、名称、钻石价格、取消与解锁。
 */
public abstract class DialogUnlockRobotBinding extends ViewDataBinding {
  /**
   * avatarImage is the only ImageView field; all the others are TextViews.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * The constructor is protected, so instances come from a subclass such as
   * DialogUnlockRobotBindingImpl. The five TextView parameters share one type, so their order must
   * match the fields, or titleText, priceText and the buttons would point at the wrong views.
   */
  protected DialogUnlockRobotBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, TextView titleText, TextView priceText, TextView tipText, TextView cancelButton, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.priceText = priceText;
    this.tipText = tipText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogUnlockRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent() is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUnlockRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_unlock_robot. When attachToRoot is true, the views are also added
    // to root.
    return ViewDataBinding.<DialogUnlockRobotBinding>inflateInternal(inflater, R.layout.dialog_unlock_robot, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnlockRobotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the views are returned detached and the root's layout_ attributes are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  public static DialogUnlockRobotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUnlockRobotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_unlock_robot layout.
    return (DialogUnlockRobotBinding) bind(component, view, R.layout.dialog_unlock_robot);
  }
}
