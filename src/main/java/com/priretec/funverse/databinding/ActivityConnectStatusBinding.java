/*
 * Abstract binding for activity_connect_status that exposes ten id-tagged views as public final
 * fields, set once by the constructor ActivityConnectStatusBindingImpl calls. The views are two
 * buttons, three images and five text views. The static inflate overloads end in inflateInternal
 * with R.layout.activity_connect_status, and the bind overloads end in the library bind with that
 * id. The default component from DataBindingUtil fills in when none is passed.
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
 * Views of activity_connect_status.xml that have an id, one field each.
 */
public abstract class ActivityConnectStatusBinding extends ViewDataBinding {
  /**
   * The fields are ordered alphabetically by id, and the constructor parameters follow the same
   * order.
   */
  @NonNull
  public final android.widget.TextView btnBack;

  /**
   * btnBack and btnRetry are typed as TextView, so only TextView methods are reachable through
   * them.
   */
  @NonNull
  public final android.widget.TextView btnRetry;

  /**
   * ivAvatar, ivBack and ivStatus are the three ImageViews; none of them gets an image from the
   * binding.
   */
  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivStatus;

  @NonNull
  public final android.widget.TextView tvId;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * tvStatusDesc and tvStatusTitle are set from the layout alone; no binding expression writes
   * their text.
   */
  @NonNull
  public final android.widget.TextView tvStatusDesc;

  @NonNull
  public final android.widget.TextView tvStatusTitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The order of the ten view parameters must match the slot picks in
   * ActivityConnectStatusBindingImpl. Renaming a field that changes its alphabetical place needs
   * both sides updated.
   */
  protected ActivityConnectStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnBack, android.widget.TextView btnRetry, android.widget.ImageView ivAvatar, android.widget.ImageView ivBack, android.widget.ImageView ivStatus, android.widget.TextView tvId, android.widget.TextView tvName, android.widget.TextView tvStatusDesc, android.widget.TextView tvStatusTitle, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnRetry = btnRetry;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivStatus = ivStatus;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvStatusDesc = tvStatusDesc;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityConnectStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root, when given, only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConnectStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the XML and the binding class the library builds.
    return ViewDataBinding.<ActivityConnectStatusBinding>inflateInternal(inflater, R.layout.activity_connect_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConnectStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach return an unattached tree.
    return ViewDataBinding.<ActivityConnectStatusBinding>inflateInternal(inflater, R.layout.activity_connect_status, null, false, component);
  }

  public static ActivityConnectStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityConnectStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_connect_status.
    return (ActivityConnectStatusBinding) bind(component, view, R.layout.activity_connect_status);
  }
}
