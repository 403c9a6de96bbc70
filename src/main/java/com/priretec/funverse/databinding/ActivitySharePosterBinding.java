/*
 * Holds the five views of the activity_share_poster layout as public final fields and offers
 * static entry points that build a binding for that layout. Overloads lacking a component fill in
 * DataBindingUtil's default and forward; the inflate ones end in inflateInternal with the layout
 * id, and the bind ones wrap a view already inflated.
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
 * 分享海报（SharePosterActivity）。a = poster (llPoster), b = close (ivClose), f = save (tvSave), g = share (tvShare), h = invite code (tvInviteCode).
 */
// genbind (h18)
public abstract class ActivitySharePosterBinding extends ViewDataBinding {
  /**
   * View id llPoster.
   */
  @NonNull
  public final android.widget.LinearLayout a;

  /**
   * View id ivClose.
   */
  @NonNull
  public final android.widget.ImageView b;

  /**
   * View id tvSave.
   */
  @NonNull
  public final android.widget.TextView f;

  /**
   * View id tvShare.
   */
  @NonNull
  public final android.widget.TextView g;

  /**
   * View id tvInviteCode.
   */
  @NonNull
  public final android.widget.TextView h;

  /**
   * Parameters follow the fields' alphabetical order, a, b, f, g, h, and are stored as given;
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields.
   */
  protected ActivitySharePosterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout a, android.widget.ImageView b, android.widget.TextView f, android.widget.TextView g, android.widget.TextView h) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.f = f;
    this.g = g;
    this.h = h;
  }

  @NonNull
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivitySharePosterBinding>inflateInternal(inflater, R.layout.activity_share_poster, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root is returned unattached.
    return ViewDataBinding.<ActivitySharePosterBinding>inflateInternal(inflater, R.layout.activity_share_poster, null, false, component);
  }

  public static ActivitySharePosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySharePosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_share_poster, since that layout id decides
    // which binding class is built.
    return (ActivitySharePosterBinding) bind(component, view, R.layout.activity_share_poster);
  }
}
