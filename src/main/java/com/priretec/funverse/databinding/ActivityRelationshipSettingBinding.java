/*
 * Holds typed references to the ten id-bearing views of activity_relationship_setting and provides
 * the static ways to create or find a binding for that layout. The inflate overloads inflate the
 * layout resource and return the binding made for its root. The bind overloads attach a binding to
 * a view that is already inflated. The shorter form of each falls back to DataBindingUtil's
 * default component. The fields are filled only through the protected constructor, which a
 * subclass calls after it has located each view.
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
 * Views of activity_relationship_setting.xml that have an id, one field each.
 */
public abstract class ActivityRelationshipSettingBinding extends ViewDataBinding {
  /**
   * Like every field below, final and set exactly once by the constructor.
   */
  @NonNull
  public final android.widget.TextView btnUnbind;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivMyAvatar;

  @NonNull
  public final android.widget.ImageView ivPartnerAvatar;

  @NonNull
  public final android.widget.TextView tvDays;

  @NonNull
  public final android.widget.TextView tvMyName;

  @NonNull
  public final android.widget.TextView tvPartnerId;

  @NonNull
  public final android.widget.TextView tvPartnerName;

  @NonNull
  public final android.widget.TextView tvSince;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. Each view argument
   * is stored as given, with no null check, so the caller's parameter order decides which view
   * lands in which field.
   */
  protected ActivityRelationshipSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnUnbind, android.widget.ImageView ivBack, android.widget.ImageView ivMyAvatar, android.widget.ImageView ivPartnerAvatar, android.widget.TextView tvDays, android.widget.TextView tvMyName, android.widget.TextView tvPartnerId, android.widget.TextView tvPartnerName, android.widget.TextView tvSince, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnbind = btnUnbind;
    this.ivBack = ivBack;
    this.ivMyAvatar = ivMyAvatar;
    this.ivPartnerAvatar = ivPartnerAvatar;
    this.tvDays = tvDays;
    this.tvMyName = tvMyName;
    this.tvPartnerId = tvPartnerId;
    this.tvPartnerName = tvPartnerName;
    this.tvSince = tvSince;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies the
   * layout parameters for the new root view.
   */
  @NonNull
  public static ActivityRelationshipSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_relationship_setting and returns the binding built
   * for its root, typed as this class.
   */
  @NonNull
  public static ActivityRelationshipSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRelationshipSettingBinding>inflateInternal(inflater, R.layout.activity_relationship_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied until the caller
   * adds it to a parent.
   */
  @NonNull
  public static ActivityRelationshipSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parentless form, but it uses the given component instead of the default one.
   */
  @NonNull
  public static ActivityRelationshipSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRelationshipSettingBinding>inflateInternal(inflater, R.layout.activity_relationship_setting, null, false, component);
  }

  /**
   * For a view already inflated from this layout. If a binding is already stored on the view,
   * DataBindingUtil returns that one instead of building another.
   */
  public static ActivityRelationshipSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRelationshipSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id given here selects this layout's binding class.
    return (ActivityRelationshipSettingBinding) bind(component, view, R.layout.activity_relationship_setting);
  }
}
