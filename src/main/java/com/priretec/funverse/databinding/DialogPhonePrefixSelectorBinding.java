/*
 * Exposes the four option text views of the dialog_phone_prefix_selector layout as final fields.
 * There are two ways in. The inflate overloads all funnel into the runtime with this layout's id.
 * The bind overloads wrap a view tree that was inflated elsewhere. In both paths the runtime
 * creates the concrete implementation, whose constructor fills the fields from the view tree.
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
 * 手机号区号选择弹窗（PhonePrefixSelectorDialog）。
 */
public abstract class DialogPhonePrefixSelectorBinding extends ViewDataBinding {
  /**
   * Each option field is assigned once in the constructor and never reassigned, so a click
   * listener set on it stays attached to the same view for the life of the binding.
   */
  @NonNull
  public final android.widget.TextView optionChina;

  @NonNull
  public final android.widget.TextView optionHongKong;

  @NonNull
  public final android.widget.TextView optionMacau;

  @NonNull
  public final android.widget.TextView optionTaiwan;

  /**
   * The views must arrive in parameter order, China, Hong Kong, Macau, Taiwan, because each is
   * stored by position with no check of its id.
   */
  public DialogPhonePrefixSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView optionChina,
      android.widget.TextView optionHongKong,
      android.widget.TextView optionMacau,
      android.widget.TextView optionTaiwan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionChina = optionChina;
    this.optionHongKong = optionHongKong;
    this.optionMacau = optionMacau;
    this.optionTaiwan = optionTaiwan;
  }

  @NonNull
  public static DialogPhonePrefixSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPhonePrefixSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPhonePrefixSelectorBinding>inflateInternal(inflater, R.layout.dialog_phone_prefix_selector, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPhonePrefixSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the inflated root detached, so the caller must
    // place it, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  /**
   * For a view tree already inflated from this layout; uses the default component from
   * DataBindingUtil.
   */
  public static DialogPhonePrefixSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPhonePrefixSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the runtime resolving this layout id to this binding type; a view
    // inflated from a different layout would not yield one.
    return (DialogPhonePrefixSelectorBinding) bind(component, view, R.layout.dialog_phone_prefix_selector);
  }
}
