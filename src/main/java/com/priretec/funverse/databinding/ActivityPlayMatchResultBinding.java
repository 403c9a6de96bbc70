/*
 * Holds typed references to the seven views with ids in activity_play_match_result, two ImageViews
 * and five TextViews, together with static factories. The inflate overloads hand that layout id to
 * ViewDataBinding.inflateInternal and fall back to DataBindingUtil's default component. The bind
 * overloads attach to a root that is already inflated. ActivityPlayMatchResultBindingImpl resolves
 * the views and passes them, in declaration order, to the protected constructor, which fills the
 * final fields once.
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
 * Views of activity_play_match_result.xml that have an id, one field each.
 */
public abstract class ActivityPlayMatchResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * A second ImageView besides ivBack. Keeping the two apart depends on the subclass passing slot
   * 3 here and slot 1 to ivBack.
   */
  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvIntro;

  @NonNull
  public final android.widget.TextView tvProfile;

  @NonNull
  public final android.widget.TextView tvAgain;

  /**
   * Parameter order follows the field order. Several parameters share the TextView type, so a
   * reordering would compile yet bind the wrong views.
   */
  protected ActivityPlayMatchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.ImageView ivAvatar, android.widget.TextView tvName, android.widget.TextView tvIntro, android.widget.TextView tvProfile, android.widget.TextView tvAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvIntro = tvIntro;
    this.tvProfile = tvProfile;
    this.tvAgain = tvAgain;
  }

  /**
   * Supplies DataBindingUtil's default component and defers to the four-argument form.
   */
  @NonNull
  public static ActivityPlayMatchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards root and attachToRoot unchanged to inflateInternal with the
   * activity_play_match_result layout id.
   */
  @NonNull
  public static ActivityPlayMatchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayMatchResultBinding>inflateInternal(inflater, R.layout.activity_play_match_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller attaches the returned root.
   */
  @NonNull
  public static ActivityPlayMatchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayMatchResultBinding>inflateInternal(inflater, R.layout.activity_play_match_result, null, false, component);
  }

  public static ActivityPlayMatchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent's bind result is cast to this type. view must be the root of
   * activity_play_match_result.
   */
  public static ActivityPlayMatchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayMatchResultBinding) bind(component, view, R.layout.activity_play_match_result);
  }
}
