/*
 * Abstract binding for the invite code layout that holds one EditText and one TextView, set
 * through a public constructor in that order. The inflate and bind overloads hand the
 * activity_invite_code layout to the data binding library. The one-argument inflate goes through
 * the three-argument overload with no parent and no attachment.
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
 * 填写邀请码页（InviteCodeActivity）。
 */
public abstract class ActivityInviteCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText a;

  @NonNull
  public final android.widget.TextView c;

  /**
   * Public, unlike the protected constructors of the other invite bindings. The EditText comes
   * first and the TextView second, matching slots 1 and 2 in the Impl.
   */
  public ActivityInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText a,
      android.widget.TextView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.c = c;
  }

  @NonNull
  public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityInviteCodeBinding>inflateInternal(inflater, R.layout.activity_invite_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInviteCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInviteCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_invite_code layout.
    return (ActivityInviteCodeBinding) bind(component, view, R.layout.activity_invite_code);
  }
}
