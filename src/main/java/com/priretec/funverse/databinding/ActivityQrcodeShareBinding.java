/*
 * Holds seven final references to the id-bearing views of activity_qrcode_share, including a
 * LinearLayout container and two ImageViews. It also offers static factories: the inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * an already inflated view through ViewDataBinding.bind. Fields are in alphabetical order of their
 * names, and the subclass arranges its slots to match.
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
 * Views of activity_qrcode_share.xml that have an id, one field each.
 */
public abstract class ActivityQrcodeShareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCopy;

  @NonNull
  public final android.widget.TextView btnSave;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivQrcode;

  @NonNull
  public final android.widget.LinearLayout llPoster;

  @NonNull
  public final android.widget.TextView tvCode;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Views are stored exactly as passed, in alphabetical name order. A subclass must supply them in
   * this order, and _localFieldCount gives the number of observed fields, which the shown subclass
   * sets to 0.
   */
  protected ActivityQrcodeShareBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnCopy, android.widget.TextView btnSave, android.widget.ImageView ivBack, android.widget.ImageView ivQrcode, android.widget.LinearLayout llPoster, android.widget.TextView tvCode, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.ivQrcode = ivQrcode;
    this.llPoster = llPoster;
    this.tvCode = tvCode;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component. root may be null; when attachToRoot is false, root only provides
   * layout parameters.
   */
  @NonNull
  public static ActivityQrcodeShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQrcodeShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The base class inflates R.layout.activity_qrcode_share, maps the views and returns the
    // matching binding.
    return ViewDataBinding.<ActivityQrcodeShareBinding>inflateInternal(inflater, R.layout.activity_qrcode_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrcodeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is detached until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQrcodeShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above but with the caller's component instead of the default one.
    return ViewDataBinding.<ActivityQrcodeShareBinding>inflateInternal(inflater, R.layout.activity_qrcode_share, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static ActivityQrcodeShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityQrcodeShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having come from activity_qrcode_share.
    return (ActivityQrcodeShareBinding) bind(component, view, R.layout.activity_qrcode_share);
  }
}
