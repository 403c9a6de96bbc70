/*
 * Gives typed, non-null access to twelve views of fragment_dialog_permission, and creates bindings
 * for it either by inflating the layout or by wrapping a view that already holds it. The views
 * form two groups of the same shape: each group is a LinearLayout, two TextViews and three
 * FrameLayouts. Every inflate overload funnels into inflateInternal and every bind overload into
 * the base bind. The shorter overloads supply DataBindingUtil's default component.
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
 * Views of fragment_dialog_permission.xml that have an id, one field each.
 */
public abstract class FragmentDialogPermissionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout cTop;

  @NonNull
  public final android.widget.TextView mbTitle;

  @NonNull
  public final android.widget.TextView mbTitleExplain;

  /**
   * No listener or content is set on these FrameLayouts here; the binding only exposes them.
   */
  @NonNull
  public final android.widget.FrameLayout clRefuse;

  @NonNull
  public final android.widget.FrameLayout clSettingClick;

  @NonNull
  public final android.widget.FrameLayout clAllowClick;

  @NonNull
  public final android.widget.LinearLayout cAgainTop;

  @NonNull
  public final android.widget.TextView mbAgainTitle;

  @NonNull
  public final android.widget.TextView mbTipVersion;

  @NonNull
  public final android.widget.FrameLayout clAgainRefuse;

  @NonNull
  public final android.widget.FrameLayout clAgainSettingClick;

  @NonNull
  public final android.widget.FrameLayout clAgainAllowClick;

  /**
   * The fields are final and filled once here from the slots the generated subclass maps, so no
   * field can be pointed at another view after construction.
   */
  protected FragmentDialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout cTop, android.widget.TextView mbTitle, android.widget.TextView mbTitleExplain, android.widget.FrameLayout clRefuse, android.widget.FrameLayout clSettingClick, android.widget.FrameLayout clAllowClick, android.widget.LinearLayout cAgainTop, android.widget.TextView mbAgainTitle, android.widget.TextView mbTipVersion, android.widget.FrameLayout clAgainRefuse, android.widget.FrameLayout clAgainSettingClick, android.widget.FrameLayout clAgainAllowClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cTop = cTop;
    this.mbTitle = mbTitle;
    this.mbTitleExplain = mbTitleExplain;
    this.clRefuse = clRefuse;
    this.clSettingClick = clSettingClick;
    this.clAllowClick = clAllowClick;
    this.cAgainTop = cAgainTop;
    this.mbAgainTitle = mbAgainTitle;
    this.mbTipVersion = mbTipVersion;
    this.clAgainRefuse = clAgainRefuse;
    this.clAgainSettingClick = clAgainSettingClick;
    this.clAgainAllowClick = clAgainAllowClick;
  }

  @NonNull
  public static FragmentDialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false lets the root's layout attributes resolve against
    // that parent without adding the view to it.
    return ViewDataBinding.<FragmentDialogPermissionBinding>inflateInternal(inflater, R.layout.fragment_dialog_permission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the inflated root's own layout_ attributes have no parent to resolve
    // against, and the view is left detached.
    return ViewDataBinding.<FragmentDialogPermissionBinding>inflateInternal(inflater, R.layout.fragment_dialog_permission, null, false, component);
  }

  public static FragmentDialogPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDialogPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind hands the view and this layout id to the data-binding mapper, so the view is
    // expected to be the root of a fragment_dialog_permission inflation for the cast to hold.
    return (FragmentDialogPermissionBinding) bind(component, view, R.layout.fragment_dialog_permission);
  }
}
