/*
 * Exposes the four views of the play package item layout as final fields. Instances come either
 * from inflating the layout or from binding a view that is already inflated. Every overload
 * without a component argument fetches DataBindingUtil's default component and delegates to its
 * counterpart. As a result, every path ends in inflateInternal or the superclass bind with the
 * same layout id. The concrete subclass supplies the looked-up views through the protected
 * constructor.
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
 * Views of item_device_play_package.xml that have an id, one field each.
 */
public abstract class ItemDevicePlayPackageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutItem;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.view.View viewRecommend;

  protected ItemDevicePlayPackageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout layoutItem, android.widget.TextView tvTitle, android.widget.TextView tvDesc, android.view.View viewRecommend) {
    // _localFieldCount is the number of observable slots the superclass reserves for change
    // tracking. The subclass in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItem = layoutItem;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.viewRecommend = viewRecommend;
  }

  @NonNull
  public static ItemDevicePlayPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflated root is added to root only when attachToRoot is true. A non-null root with
    // attachToRoot false still lets the root's layout_ attributes become LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDevicePlayPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDevicePlayPackageBinding>inflateInternal(inflater, R.layout.item_device_play_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDevicePlayPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDevicePlayPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root has no LayoutParams until a
    // caller adds it to a ViewGroup.
    return ViewDataBinding.<ItemDevicePlayPackageBinding>inflateInternal(inflater, R.layout.item_device_play_package, null, false, component);
  }

  public static ItemDevicePlayPackageBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with DataBindingUtil's default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDevicePlayPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a plain ViewDataBinding, so the result is cast to this type
    // here.
    return (ItemDevicePlayPackageBinding) bind(component, view, R.layout.item_device_play_package);
  }
}
