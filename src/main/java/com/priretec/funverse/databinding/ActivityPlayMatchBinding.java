/*
 * Holds typed references to the seven views with ids in activity_play_match, including a
 * ShakeRippleView from the app's own view package, plus static ways to obtain them. The inflate
 * overloads pass that layout id to ViewDataBinding.inflateInternal and use DataBindingUtil's
 * default component when none is supplied. The bind overloads wrap a view already inflated from
 * that layout. ActivityPlayMatchBindingImpl locates the views and gives them to the protected
 * constructor, after which the fields do not change.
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
 * Views of activity_play_match.xml that have an id, one field each.
 */
public abstract class ActivityPlayMatchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final android.widget.TextView btnRoleList;

  /**
   * Typed as ShakeRippleView rather than a plain View, so its own methods can be called directly.
   * The layout element for this id must be that class, or the cast during binding fails.
   */
  @NonNull
  public final com.priretec.funverse.view.ShakeRippleView shakeCircleView;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.TextView tvSubTip;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * Argument order must match the order in which the subclass passes its casts. Swapping two views
   * of the same type would still compile but would point the fields at the wrong views.
   */
  protected ActivityPlayMatchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnClose, android.widget.TextView btnRoleList, com.priretec.funverse.view.ShakeRippleView shakeCircleView, android.widget.ImageView ivAvatar, android.widget.TextView tvTip, android.widget.TextView tvSubTip, android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnRoleList = btnRoleList;
    this.shakeCircleView = shakeCircleView;
    this.ivAvatar = ivAvatar;
    this.tvTip = tvTip;
    this.tvSubTip = tvSubTip;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityPlayMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot reach inflateInternal unchanged, together with the activity_play_match
   * layout id.
   */
  @NonNull
  public static ActivityPlayMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayMatchBinding>inflateInternal(inflater, R.layout.activity_play_match, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the root view.
   */
  @NonNull
  public static ActivityPlayMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayMatchBinding>inflateInternal(inflater, R.layout.activity_play_match, null, false, component);
  }

  /**
   * Uses the default component. view must be this layout's root for the cast to hold.
   */
  public static ActivityPlayMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPlayMatchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayMatchBinding) bind(component, view, R.layout.activity_play_match);
  }
}
