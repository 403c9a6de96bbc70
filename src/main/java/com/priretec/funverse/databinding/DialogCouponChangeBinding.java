/*
 * Exposes the id-bearing views of dialog_coupon_change as 27 final fields. Static factories
 * inflate that layout or bind a view already inflated from it. Besides one EditText and several
 * single TextViews, ImageViews and LinearLayouts, the fields include four numbered reward groups.
 * Inflate overloads end in inflateInternal and bind overloads in ViewDataBinding.bind, both with
 * R.layout.dialog_coupon_change. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * 兑换码弹窗（CouponChangeDialog）。
 */
// genbind (h18)
public abstract class DialogCouponChangeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionButtonText;

  @NonNull
  public final android.widget.ImageView cardBackground;

  @NonNull
  public final android.widget.ImageView closeButton;

  /**
   * The only editable view here. This class reads nothing from it, so its text must be read by the
   * code holding the binding.
   */
  @NonNull
  public final android.widget.EditText codeInput;

  @NonNull
  public final android.widget.TextView errorText;

  @NonNull
  public final android.widget.LinearLayout inputSection;

  @NonNull
  public final android.widget.TextView reward1AmountText;

  @NonNull
  public final android.widget.ImageView reward1Icon;

  /**
   * Reward slots 1 to 4 repeat one pattern: a LinearLayout, an ImageView, a name TextView and an
   * amount TextView. The fields are not in an array, so code filling rewards by index must pick
   * the matching field set by hand.
   */
  @NonNull
  public final android.widget.LinearLayout reward1Layout;

  @NonNull
  public final android.widget.TextView reward1NameText;

  @NonNull
  public final android.widget.TextView reward2AmountText;

  @NonNull
  public final android.widget.ImageView reward2Icon;

  @NonNull
  public final android.widget.LinearLayout reward2Layout;

  @NonNull
  public final android.widget.TextView reward2NameText;

  @NonNull
  public final android.widget.TextView reward3AmountText;

  @NonNull
  public final android.widget.ImageView reward3Icon;

  @NonNull
  public final android.widget.LinearLayout reward3Layout;

  @NonNull
  public final android.widget.TextView reward3NameText;

  @NonNull
  public final android.widget.TextView reward4AmountText;

  @NonNull
  public final android.widget.ImageView reward4Icon;

  @NonNull
  public final android.widget.LinearLayout reward4Layout;

  @NonNull
  public final android.widget.TextView reward4NameText;

  @NonNull
  public final android.widget.TextView rewardHintText;

  @NonNull
  public final android.widget.LinearLayout rewardsBox;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.LinearLayout successSection;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Parameters run in alphabetical field order, 27 views long. Many share the TextView, ImageView
   * or LinearLayout type, so a subclass passing two same-typed views in the wrong position
   * compiles and silently mixes up fields such as reward2NameText and reward2AmountText.
   */
  protected DialogCouponChangeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView actionButtonText, android.widget.ImageView cardBackground, android.widget.ImageView closeButton, android.widget.EditText codeInput, android.widget.TextView errorText, android.widget.LinearLayout inputSection, android.widget.TextView reward1AmountText, android.widget.ImageView reward1Icon, android.widget.LinearLayout reward1Layout, android.widget.TextView reward1NameText, android.widget.TextView reward2AmountText, android.widget.ImageView reward2Icon, android.widget.LinearLayout reward2Layout, android.widget.TextView reward2NameText, android.widget.TextView reward3AmountText, android.widget.ImageView reward3Icon, android.widget.LinearLayout reward3Layout, android.widget.TextView reward3NameText, android.widget.TextView reward4AmountText, android.widget.ImageView reward4Icon, android.widget.LinearLayout reward4Layout, android.widget.TextView reward4NameText, android.widget.TextView rewardHintText, android.widget.LinearLayout rewardsBox, android.widget.TextView subtitleText, android.widget.LinearLayout successSection, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonText = actionButtonText;
    this.cardBackground = cardBackground;
    this.closeButton = closeButton;
    this.codeInput = codeInput;
    this.errorText = errorText;
    this.inputSection = inputSection;
    this.reward1AmountText = reward1AmountText;
    this.reward1Icon = reward1Icon;
    this.reward1Layout = reward1Layout;
    this.reward1NameText = reward1NameText;
    this.reward2AmountText = reward2AmountText;
    this.reward2Icon = reward2Icon;
    this.reward2Layout = reward2Layout;
    this.reward2NameText = reward2NameText;
    this.reward3AmountText = reward3AmountText;
    this.reward3Icon = reward3Icon;
    this.reward3Layout = reward3Layout;
    this.reward3NameText = reward3NameText;
    this.reward4AmountText = reward4AmountText;
    this.reward4Icon = reward4Icon;
    this.reward4Layout = reward4Layout;
    this.reward4NameText = reward4NameText;
    this.rewardHintText = rewardHintText;
    this.rewardsBox = rewardsBox;
    this.subtitleText = subtitleText;
    this.successSection = successSection;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogCouponChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCouponChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true; when false, root still
    // supplies layout params for it.
    return ViewDataBinding.<DialogCouponChangeBinding>inflateInternal(inflater, R.layout.dialog_coupon_change, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCouponChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCouponChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false: the returned root has no parent layout params until the
    // caller attaches it.
    return ViewDataBinding.<DialogCouponChangeBinding>inflateInternal(inflater, R.layout.dialog_coupon_change, null, false, component);
  }

  public static DialogCouponChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCouponChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create for view, and the result is
    // cast to this abstract type.
    return (DialogCouponChangeBinding) bind(component, view, R.layout.dialog_coupon_change);
  }
}
