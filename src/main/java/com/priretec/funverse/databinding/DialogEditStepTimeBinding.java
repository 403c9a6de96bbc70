/*
 * Exposes the two id-bearing views of dialog_edit_step_time as final fields a and b, fixed through
 * the protected constructor. All static inflate and bind overloads end at
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_edit_step_time, and the ones
 * without a component pass DataBindingUtil.getDefaultComponent().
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
 * Views of dialog_edit_step_time.xml that have an id, one field each.
 */
public abstract class DialogEditStepTimeBinding extends ViewDataBinding {
  /**
   * Receives slot 1 of DialogEditStepTimeBindingImpl's array, which that table maps to
   * R.id.etTime.
   */
  @NonNull
  public final android.widget.EditText a;

  /**
   * Receives slot 2, which DialogEditStepTimeBindingImpl maps to R.id.tvConfirm.
   */
  @NonNull
  public final android.widget.TextView b;

  /**
   * _localFieldCount is the number of observed fields; DialogEditStepTimeBindingImpl passes 0.
   */
  protected DialogEditStepTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText a, android.widget.TextView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
  }

  @NonNull
  public static DialogEditStepTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditStepTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogEditStepTimeBinding>inflateInternal(inflater, R.layout.dialog_edit_step_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditStepTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditStepTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view the caller must add itself.
    return ViewDataBinding.<DialogEditStepTimeBinding>inflateInternal(inflater, R.layout.dialog_edit_step_time, null, false, component);
  }

  public static DialogEditStepTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEditStepTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_edit_step_time layout, since bind
    // picks the class from the layout id.
    return (DialogEditStepTimeBinding) bind(component, view, R.layout.dialog_edit_step_time);
  }
}
