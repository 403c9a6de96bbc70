/*
 * Abstract binding for layout activity_share exposing five views as single-letter final fields: a
 * LinearLayout, two ImageViews and two TextViews. The protected constructor assigns them once. The
 * static inflate overloads build the layout through inflateInternal, and bind wraps an existing
 * root; overloads without a component pass DataBindingUtil.getDefaultComponent().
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
 * 分享（ShareActivity）。a = poster (llPoster), b = close (ivClose), c = image (ivImage), g = save (tvSave), h = id text (tvId).
 */
// genbind (h18)
public abstract class ActivityShareBinding extends ViewDataBinding {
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
   * View id ivImage.
   */
  @NonNull
  public final android.widget.ImageView c;

  /**
   * View id tvSave.
   */
  @NonNull
  public final android.widget.TextView g;

  /**
   * View id tvId.
   */
  @NonNull
  public final android.widget.TextView h;

  /**
   * b and c are both ImageViews and g and h are both TextViews, so swapping two same-typed
   * arguments compiles and runs but stores the wrong view in each field.
   */
  protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout a, android.widget.ImageView b, android.widget.ImageView c, android.widget.TextView g, android.widget.TextView h) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.g = g;
    this.h = h;
  }

  /**
   * Delegates with the default component; the view is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller adds the root, and until then the root's layout_
    // attributes have no parent to apply to.
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, null, false, component);
  }

  public static ActivityShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects view to be the root of an activity_share layout.
   */
  public static ActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShareBinding) bind(component, view, R.layout.activity_share);
  }
}
