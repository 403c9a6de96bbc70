/*
 * Abstract binding for the invite screen that holds five views: a back button and four TextViews
 * for the code, the copy action, the invite count and the poster action. The constructor copies
 * each view into its field. The inflate and bind overloads route to the data binding library with
 * the activity_invite layout, using DataBindingUtil's default component where none is given.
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
 * 邀请好友（InviteQRcodeActivity）。
 */
// genbind (h18)
public abstract class ActivityInviteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvCopy;

  @NonNull
  public final android.widget.TextView tvInviteCode;

  @NonNull
  public final android.widget.TextView tvInviteNum;

  @NonNull
  public final android.widget.TextView tvPoster;

  /**
   * Protected, so subclasses such as ActivityInviteBindingImpl call it. Four TextView parameters
   * in a row mean a misordered call still compiles and swaps views.
   */
  protected ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvCopy, android.widget.TextView tvInviteCode, android.widget.TextView tvInviteNum, android.widget.TextView tvPoster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvCopy = tvCopy;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteNum = tvInviteNum;
    this.tvPoster = tvPoster;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // This path has no parent: it goes through the component overload below, which inflates with
    // no root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means the inflated tree gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, null, false, component);
  }

  public static ActivityInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_invite layout.
    return (ActivityInviteBinding) bind(component, view, R.layout.activity_invite);
  }
}
