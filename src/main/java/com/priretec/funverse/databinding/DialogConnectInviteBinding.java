/*
 * Exposes seven views of dialog_connect_invite, five TextViews and two ImageViews, as final
 * fields. Static inflate and bind factories are provided for that layout. The inflate overloads
 * end in inflateInternal and the bind overloads in ViewDataBinding.bind, both with
 * R.layout.dialog_connect_invite. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). Which view lands in which field is set only by the
 * argument order the subclass uses.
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
 * Views of dialog_connect_invite.xml that have an id, one field each.
 */
public abstract class DialogConnectInviteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView a;

  @NonNull
  public final android.widget.TextView b;

  @NonNull
  public final android.widget.ImageView h;

  @NonNull
  public final android.widget.ImageView i;

  @NonNull
  public final android.widget.TextView m;

  @NonNull
  public final android.widget.TextView o;

  @NonNull
  public final android.widget.TextView p;

  /**
   * Each argument is stored unchanged in the field of the same name. The five TextView parameters
   * share a type, so the compiler cannot catch a swapped pair.
   */
  protected DialogConnectInviteBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView a, android.widget.TextView b, android.widget.ImageView h, android.widget.ImageView i, android.widget.TextView m, android.widget.TextView o, android.widget.TextView p) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.h = h;
    this.i = i;
    this.m = m;
    this.o = o;
    this.p = p;
  }

  @NonNull
  public static DialogConnectInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConnectInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view tree always comes from R.layout.dialog_connect_invite; root only decides attachment
    // and layout params.
    return ViewDataBinding.<DialogConnectInviteBinding>inflateInternal(inflater, R.layout.dialog_connect_invite, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConnectInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConnectInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogConnectInviteBinding>inflateInternal(inflater, R.layout.dialog_connect_invite, null, false, component);
  }

  public static DialogConnectInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogConnectInviteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConnectInviteBinding) bind(component, view, R.layout.dialog_connect_invite);
  }
}
