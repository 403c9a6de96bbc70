/*
 * Abstract binding for the invite poster layout that holds a back button, the invite code text, a
 * poster LinearLayout and a save button TextView. The protected constructor copies each view into
 * its final field. The inflate and bind overloads route to the data binding library with the
 * activity_invite_share layout, using DataBindingUtil's default component when none is passed.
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
 * 邀请海报（InviteQRcodeShareActivity）。
 */
// genbind (h18)
public abstract class ActivityInviteShareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView inviteCodeText;

  @NonNull
  public final android.widget.LinearLayout posterLayout;

  @NonNull
  public final android.widget.TextView saveButton;

  /**
   * Protected, so subclasses call it with views in this exact parameter order; both TextViews
   * share a type, so swapping them still compiles.
   */
  protected ActivityInviteShareBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backButton, android.widget.TextView inviteCodeText, android.widget.LinearLayout posterLayout, android.widget.TextView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.inviteCodeText = inviteCodeText;
    this.posterLayout = posterLayout;
    this.saveButton = saveButton;
  }

  @NonNull
  public static ActivityInviteShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteShareBinding>inflateInternal(inflater, R.layout.activity_invite_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    // This path has no parent and delegates to the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no root and attachToRoot false, so the tree is returned detached.
    return ViewDataBinding.<ActivityInviteShareBinding>inflateInternal(inflater, R.layout.activity_invite_share, null, false, component);
  }

  public static ActivityInviteShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInviteShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_invite_share layout.
    return (ActivityInviteShareBinding) bind(component, view, R.layout.activity_invite_share);
  }
}
