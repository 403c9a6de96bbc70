/*
 * Holds typed references to the three views with ids in activity_play_intro, one ImageView and two
 * TextViews, and offers static entry points to obtain them. The inflate overloads go through
 * ViewDataBinding.inflateInternal with that layout id and supply DataBindingUtil's default
 * component when none is given. The bind overloads wrap a root that is already inflated.
 * ActivityPlayIntroBindingImpl supplies the views it finds to the protected constructor.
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
 * Views of activity_play_intro.xml that have an id, one field each.
 */
public abstract class ActivityPlayIntroBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Declared as a TextView, so it is cast and used as one even though its id begins with btn.
   */
  @NonNull
  public final android.widget.TextView btnRoleList;

  /**
   * _localFieldCount is forwarded to the parent. The three views are stored once and never
   * changed.
   */
  protected ActivityPlayIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnBack, android.widget.TextView tvTitle, android.widget.TextView btnRoleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.btnRoleList = btnRoleList;
  }

  @NonNull
  public static ActivityPlayIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged, together with the activity_play_intro layout id.
    return ViewDataBinding.<ActivityPlayIntroBinding>inflateInternal(inflater, R.layout.activity_play_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with a null parent, leaving the caller to place the root view.
    return ViewDataBinding.<ActivityPlayIntroBinding>inflateInternal(inflater, R.layout.activity_play_intro, null, false, component);
  }

  public static ActivityPlayIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the parent's bind is cast to this type, so view must be the root of this layout.
   */
  public static ActivityPlayIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayIntroBinding) bind(component, view, R.layout.activity_play_intro);
  }
}
