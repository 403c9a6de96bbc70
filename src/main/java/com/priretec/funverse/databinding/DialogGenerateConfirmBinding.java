/*
 * Declares the abstract binding for the dialog_generate_confirm layout. Eight text views and one
 * image view are exposed as final fields for the title, description, type, cost, balance and the
 * cancel and confirm actions. The subclass finds these views by id and passes them to the
 * protected constructor. The static inflate methods inflate R.layout.dialog_generate_confirm
 * through ViewDataBinding.inflateInternal, filling in a null parent, no attaching and the default
 * component when they are omitted. bind wraps an existing root view of that layout.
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
 * 生成图片/视频的扣费确认弹窗（GenerateConfirmDialog）：标题、说明、类型、费用、余额、取消/确认。
 */
public abstract class DialogGenerateConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  /**
   * The only view here that is not a TextView; the subclass casts its slot to ImageView.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView typeTitleText;

  @NonNull
  public final TextView typeDescText;

  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  /**
   * The nine views must be passed in this order; the subclass passes 0 for _localFieldCount, as
   * nothing is observed.
   */
  protected DialogGenerateConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView descText, ImageView iconView, TextView typeTitleText, TextView typeDescText, TextView costText, TextView balanceText, TextView cancelView, TextView confirmView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descText = descText;
    this.iconView = iconView;
    this.typeTitleText = typeTitleText;
    this.typeDescText = typeDescText;
    this.costText = costText;
    this.balanceText = balanceText;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
  }

  @NonNull
  public static DialogGenerateConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default DataBindingComponent; when attachToRoot is true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGenerateConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGenerateConfirmBinding>inflateInternal(inflater, R.layout.dialog_generate_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGenerateConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the returned root has no parent until the caller places it,
    // for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  public static DialogGenerateConfirmBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGenerateConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up for R.layout.dialog_generate_confirm and casts it to this type.
    return (DialogGenerateConfirmBinding) bind(component, view, R.layout.dialog_generate_confirm);
  }
}
