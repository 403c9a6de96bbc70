/*
 * Exposes the agree, cancel and refuse buttons and the content text of the
 * dialog_privacy_policy_remain layout. Every inflate overload ends in the runtime's
 * inflateInternal with this layout's id, and the bind overloads resolve a binding for a tree
 * inflated elsewhere. The concrete subclass located by the runtime supplies the four views to the
 * protected constructor. Each view is stored there once as a final field.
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
 * Views of dialog_privacy_policy_remain.xml that have an id, one field each.
 */
public abstract class DialogPrivacyPolicyRemainBinding extends ViewDataBinding {
  /**
   * All four fields share the TextView type, so each must be wired by id in the subclass; the
   * types alone cannot catch a mix-up.
   */
  @NonNull
  public final android.widget.TextView btnAgree;

  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.TextView btnRefuse;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * The arguments are agree, cancel, refuse, content, in that order, and each is stored by
   * position without any id check.
   */
  protected DialogPrivacyPolicyRemainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnAgree, android.widget.TextView btnCancel, android.widget.TextView btnRefuse, android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.btnRefuse = btnRefuse;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogPrivacyPolicyRemainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Substitutes the default component, which may be null, and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPrivacyPolicyRemainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false the caller attaches the returned
    // root.
    return ViewDataBinding.<DialogPrivacyPolicyRemainBinding>inflateInternal(inflater, R.layout.dialog_privacy_policy_remain, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrivacyPolicyRemainBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent and defers to the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPrivacyPolicyRemainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach returns a detached root that the caller must place.
    return ViewDataBinding.<DialogPrivacyPolicyRemainBinding>inflateInternal(inflater, R.layout.dialog_privacy_policy_remain, null, false, component);
  }

  public static DialogPrivacyPolicyRemainBinding bind(@NonNull View view) {
    // Wraps an existing tree inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPrivacyPolicyRemainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from dialog_privacy_policy_remain, since the runtime
    // chooses the binding type by layout id.
    return (DialogPrivacyPolicyRemainBinding) bind(component, view, R.layout.dialog_privacy_policy_remain);
  }
}
