/*
 * Abstract binding for item_notice, holding the four views with ids under the short names a to d.
 * The constructor stores them in the order the subclass maps them. The inflate overloads end in
 * inflateInternal with R.layout.item_notice, and bind casts the binding the library creates for an
 * existing view. No variables are declared, so the texts and the top space are set by code outside
 * the binding.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xmxyxl.funverse.R;

/**
 * 一条系统通知（NoticeAdapter）。Fields keep the short names the adapter reads; the notes give the view ids.
 */
public abstract class ItemNoticeBinding extends ViewDataBinding {
  /**
   * View id tvNoticeContent: the notice text.
   */
  @NonNull
  public final TextView a;

  /**
   * View id tvNoticeTime: updated_at.
   */
  @NonNull
  public final TextView b;

  /**
   * View id tvNoticeTitle.
   */
  @NonNull
  public final TextView c;

  /**
   * View id vNoticeTop: top space, shown on the first row only.
   */
  @NonNull
  public final View d;

  /**
   * The subclass passes slots 1 to 4 in this order, so a to d follow the id order in
   * sViewsWithIds.
   */
  public ItemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a, TextView b, TextView c, View d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the three-argument overload then adds the default component.
    return inflate(inflater, null, false);
  }

  public static ItemNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_notice.
    return (ItemNoticeBinding) bind(component, view, R.layout.item_notice);
  }
}
