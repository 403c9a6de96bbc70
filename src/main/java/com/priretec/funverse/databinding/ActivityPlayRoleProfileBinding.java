/*
 * Holds one final, non-null reference for each id-bearing view of activity_play_role_profile, and
 * offers static factories to get an instance. The four inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id; they differ only in parent, attach flag and
 * component. The two bind overloads wrap a view that is already inflated through
 * ViewDataBinding.bind. A subclass fills the fields once through the protected constructor, and
 * they never change after that.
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
 * Views of activity_play_role_profile.xml that have an id, one field each.
 */
public abstract class ActivityPlayRoleProfileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTags;

  @NonNull
  public final android.widget.TextView tvIntro;

  @NonNull
  public final android.widget.TextView tvPrologue;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvScene;

  @NonNull
  public final android.widget.TextView tvStart;

  /**
   * A subclass must pass the views in exactly this parameter order. _localFieldCount tells the
   * base class how many observable fields to track, and the shown subclass passes 0.
   */
  protected ActivityPlayRoleProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.ImageView ivAvatar, android.widget.TextView tvName, android.widget.TextView tvTags, android.widget.TextView tvIntro, android.widget.TextView tvPrologue, androidx.recyclerview.widget.RecyclerView rvScene, android.widget.TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTags = tvTags;
    this.tvIntro = tvIntro;
    this.tvPrologue = tvPrologue;
    this.rvScene = rvScene;
    this.tvStart = tvStart;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated tree is added to root;
   * otherwise root only supplies layout parameters, and it may be null.
   */
  @NonNull
  public static ActivityPlayRoleProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayRoleProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The base class inflates R.layout.activity_play_role_profile, maps its views and returns the
    // binding it creates for that layout.
    return ViewDataBinding.<ActivityPlayRoleProfileBinding>inflateInternal(inflater, R.layout.activity_play_role_profile, root, attachToRoot, component);
  }

  /**
   * Has no parent, so the tree gets no layout parameters from a container and stays detached until
   * it is added somewhere.
   */
  @NonNull
  public static ActivityPlayRoleProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayRoleProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above with root null and attachToRoot false, but with the caller's
    // component.
    return ViewDataBinding.<ActivityPlayRoleProfileBinding>inflateInternal(inflater, R.layout.activity_play_role_profile, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout. It uses the default component.
   */
  public static ActivityPlayRoleProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPlayRoleProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_play_role_profile.
    return (ActivityPlayRoleProfileBinding) bind(component, view, R.layout.activity_play_role_profile);
  }
}
