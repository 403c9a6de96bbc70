/*
 * Gives typed access to four TextViews of dialog_club_create_select, held in final fields a, b, c
 * and e, and provides the static ways to create that binding. inflate overloads pass the layout
 * resource to ViewDataBinding.inflateInternal, and bind overloads pass it to ViewDataBinding.bind.
 * Overloads lacking a component use DataBindingUtil.getDefaultComponent().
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
 * 发布动态时添加内容（ClubCreateSelectDialog）：a 相册图片，b 我的涟漪，c 我的角色，e 取消。
 */
public abstract class DialogClubCreateSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView a;

  @NonNull
  public final android.widget.TextView b;

  @NonNull
  public final android.widget.TextView c;

  @NonNull
  public final android.widget.TextView e;

  protected DialogClubCreateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView a,
      android.widget.TextView b,
      android.widget.TextView c,
      android.widget.TextView e) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.e = e;
  }

  @NonNull
  public static DialogClubCreateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogClubCreateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogClubCreateSelectBinding>inflateInternal(inflater, R.layout.dialog_club_create_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClubCreateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, not attached.
    return inflate(inflater, null, false);
  }

  public static DialogClubCreateSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogClubCreateSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for this view and layout id to this type.
    return (DialogClubCreateSelectBinding) bind(component, view, R.layout.dialog_club_create_select);
  }
}
