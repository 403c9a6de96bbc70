/*
 * Base binding for the bind-phone screen that holds final references to twelve views, so screen
 * code can reach them without lookups. It is built once by its subclass, which pulls each view out
 * of the array that mapBindings fills and passes them to this constructor in a fixed order.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout clPhoneInput;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvLabelPrefix;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDividerPrefix;

  /**
   * The subclass passes views by position, so reordering these parameters without reordering its
   * casts would put a view of one type into a field of another and fail with a ClassCastException.
   */
  public ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCode, ConstraintLayout clPhoneInput, EditText etCode, EditText etUserName,
      ImageView ivBack, RelativeLayout rlRoot, TextView tvLabelPrefix, TextView tvSure,
      TextView tvTime, TextView tvTip, TextView tvTitle, View vDividerPrefix) {
    // _localFieldCount is how many observable fields the subclass watches;
    // ActivityBindPhoneBindingImpl passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCode = clCode;
    this.clPhoneInput = clPhoneInput;
    this.etCode = etCode;
    this.etUserName = etUserName;
    this.ivBack = ivBack;
    this.rlRoot = rlRoot;
    this.tvLabelPrefix = tvLabelPrefix;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vDividerPrefix = vDividerPrefix;
  }
}
