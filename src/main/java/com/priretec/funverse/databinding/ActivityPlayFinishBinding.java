/*
 * Declares typed references to the six views with ids in activity_play_finish, plus static ways to
 * obtain them. The inflate overloads inflate that layout through ViewDataBinding.inflateInternal
 * and fill in DataBindingUtil's default component when the caller gives none. The bind overloads
 * wrap a view that is already inflated. ActivityPlayFinishBindingImpl locates the views and passes
 * them to the protected constructor, after which the final fields stay fixed for the life of the
 * binding.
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
 * Views of activity_play_finish.xml that have an id, one field each.
 */
public abstract class ActivityPlayFinishBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvSceneTitle;

  @NonNull
  public final android.widget.TextView tvBalance;

  @NonNull
  public final android.widget.TextView tvAgain;

  @NonNull
  public final android.widget.TextView tvRoleList;

  /**
   * _localFieldCount goes straight to the parent. Each view argument must be the view found for
   * the matching id, because the fields are final and are never reassigned.
   */
  protected ActivityPlayFinishBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.TextView tvSceneTitle, android.widget.TextView tvBalance, android.widget.TextView tvAgain, android.widget.TextView tvRoleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvSceneTitle = tvSceneTitle;
    this.tvBalance = tvBalance;
    this.tvAgain = tvAgain;
    this.tvRoleList = tvRoleList;
  }

  /**
   * Delegates with DataBindingUtil's default component, so callers without a custom component take
   * the same path as the four-argument form.
   */
  @NonNull
  public static ActivityPlayFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot are forwarded unchanged to inflateInternal together with the
   * activity_play_finish layout id.
   */
  @NonNull
  public static ActivityPlayFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayFinishBinding>inflateInternal(inflater, R.layout.activity_play_finish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and without attaching, so the caller must add the returned root
   * view to a hierarchy itself.
   */
  @NonNull
  public static ActivityPlayFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayFinishBinding>inflateInternal(inflater, R.layout.activity_play_finish, null, false, component);
  }

  /**
   * Uses the default component. The result is cast to this type, so view should be the root of an
   * inflated activity_play_finish layout.
   */
  public static ActivityPlayFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the parent's bind with this layout's id and narrows the returned binding by a
   * cast.
   */
  public static ActivityPlayFinishBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayFinishBinding) bind(component, view, R.layout.activity_play_finish);
  }
}
