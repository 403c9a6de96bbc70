/*
 * Exposes the title, content text and allow button of the dialog_picture_select_permission layout.
 * Four inflate overloads and two bind overloads all end in the data binding runtime with this
 * layout's id. The runtime returns the concrete subclass, whose constructor fills the three fields
 * from the views it found. The overloads without a component argument substitute DataBindingUtil's
 * default component.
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
 * Views of dialog_picture_select_permission.xml that have an id, one field each.
 */
public abstract class DialogPictureSelectPermissionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnAllow;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Protected, so only the generated subclass builds it. Views must be passed as button, content,
   * title, following the parameter order; the slot order used to find them differs.
   */
  protected DialogPictureSelectPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnAllow, android.widget.TextView tvContent, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPictureSelectPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, then defers to the four-argument form that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPictureSelectPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPictureSelectPermissionBinding>inflateInternal(inflater, R.layout.dialog_picture_select_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPictureSelectPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the three-argument form, this never takes a parent. It goes straight to the component
    // overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPictureSelectPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's layout_ attributes become layout parameters only once the
    // caller adds the root to a container.
    return ViewDataBinding.<DialogPictureSelectPermissionBinding>inflateInternal(inflater, R.layout.dialog_picture_select_permission, null, false, component);
  }

  public static DialogPictureSelectPermissionBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPictureSelectPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_picture_select_permission, since
    // the runtime picks the binding type by layout id.
    return (DialogPictureSelectPermissionBinding) bind(component, view, R.layout.dialog_picture_select_permission);
  }
}
