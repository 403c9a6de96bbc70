/*
 * Declares the abstract binding for the dialog_filter_sex layout: one confirm text view and three
 * sex-type text views, exposed as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_filter_sex. Arguments the caller leaves out
 * are filled with a null parent, no attaching, or the default DataBindingComponent. The bind
 * overloads wrap a view that was already inflated from that layout. A subclass finds the views and
 * passes them into the protected constructor.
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
 * Views of dialog_filter_sex.xml that have an id, one field each.
 */
public abstract class DialogFilterSexBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final android.widget.TextView tvSexType1;

  @NonNull
  public final android.widget.TextView tvSexType2;

  @NonNull
  public final android.widget.TextView tvSexType3;

  /**
   * Receives views the subclass has already looked up; _localFieldCount sizes the table of
   * observed local fields, and the subclass shown here passes 0.
   */
  protected DialogFilterSexBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnConfirm, android.widget.TextView tvSexType1, android.widget.TextView tvSexType2, android.widget.TextView tvSexType3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvSexType1 = tvSexType1;
    this.tvSexType2 = tvSexType2;
    this.tvSexType3 = tvSexType3;
  }

  @NonNull
  public static DialogFilterSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true, the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFilterSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFilterSexBinding>inflateInternal(inflater, R.layout.dialog_filter_sex, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFilterSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends the same way as inflate(inflater, null, false): the component overload below always
    // uses a null parent and never attaches.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFilterSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as the parent means layout params from a parent are not applied to the inflated
    // root.
    return ViewDataBinding.<DialogFilterSexBinding>inflateInternal(inflater, R.layout.dialog_filter_sex, null, false, component);
  }

  public static DialogFilterSexBinding bind(@NonNull View view) {
    // Uses the default component when the caller has none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFilterSexBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout id; the view is expected to
    // be the root of a dialog_filter_sex layout.
    return (DialogFilterSexBinding) bind(component, view, R.layout.dialog_filter_sex);
  }
}
