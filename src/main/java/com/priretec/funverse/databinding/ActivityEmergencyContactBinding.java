/*
 * Gives typed access to the seven views of activity_emergency_contact and creates such bindings
 * through static factories. The inflate overloads inflate R.layout.activity_emergency_contact
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree through
 * ViewDataBinding.bind. Forms without a component pass DataBindingUtil.getDefaultComponent(). The
 * public constructor stores each view in a final field, so the references never change once set.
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
 * 紧急联系人页（EmergencyContactActivity）。
 */
public abstract class ActivityEmergencyContactBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final android.widget.LinearLayout llNextStep;

  @NonNull
  public final android.widget.LinearLayout llSettingsActions;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etRelationship;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.TextView btnSubmit;

  /**
   * Parameters follow the slot order 1 to 7 used by the implementation. The three EditTexts are
   * adjacent and share a type, so exchanging any of etName, etRelationship or etPhone compiles but
   * reads the wrong input.
   */
  public ActivityEmergencyContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnClose,
      android.widget.LinearLayout llNextStep,
      android.widget.LinearLayout llSettingsActions,
      android.widget.EditText etName,
      android.widget.EditText etRelationship,
      android.widget.EditText etPhone,
      android.widget.TextView btnSubmit) {
    // _localFieldCount sizes the parent's table of observable listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.llNextStep = llNextStep;
    this.llSettingsActions = llSettingsActions;
    this.etName = etName;
    this.etRelationship = etRelationship;
    this.etPhone = etPhone;
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public static ActivityEmergencyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEmergencyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmergencyContactBinding>inflateInternal(inflater, R.layout.activity_emergency_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root view with no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityEmergencyContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEmergencyContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_emergency_contact for this cast
    // to hold.
    return (ActivityEmergencyContactBinding) bind(component, view, R.layout.activity_emergency_contact);
  }
}
