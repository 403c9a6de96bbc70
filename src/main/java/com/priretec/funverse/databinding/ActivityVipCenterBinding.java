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
 * 会员中心（VipCenterActivity）。a = open button (btnOpen), d = avatar (ivAvatar), e = back (ivBack), f = agreement check (ivAgree), g = privilege image (ivPrivilege), h = packages (rvPackage), i = agreement text (tvAgreement), j = nickname (tvNickName), k = member status (tvMemberStatus), l = expiry (tvExpire).
 */
// genbind (h18)
public abstract class ActivityVipCenterBinding extends ViewDataBinding {
  /**
   * View id btnOpen.
   */
  @NonNull
  public final android.widget.TextView a;

  /**
   * View id ivAvatar.
   */
  @NonNull
  public final android.widget.ImageView d;

  /**
   * View id ivBack.
   */
  @NonNull
  public final android.widget.ImageView e;

  /**
   * View id ivAgree.
   */
  @NonNull
  public final android.widget.ImageView f;

  /**
   * View id ivPrivilege.
   */
  @NonNull
  public final android.widget.ImageView g;

  /**
   * View id rvPackage.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView h;

  /**
   * View id tvAgreement.
   */
  @NonNull
  public final android.widget.TextView i;

  /**
   * View id tvNickName.
   */
  @NonNull
  public final android.widget.TextView j;

  /**
   * View id tvMemberStatus.
   */
  @NonNull
  public final android.widget.TextView k;

  /**
   * View id tvExpire.
   */
  @NonNull
  public final android.widget.TextView l;

  protected ActivityVipCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView a, android.widget.ImageView d, android.widget.ImageView e, android.widget.ImageView f, android.widget.ImageView g, androidx.recyclerview.widget.RecyclerView h, android.widget.TextView i, android.widget.TextView j, android.widget.TextView k, android.widget.TextView l) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipCenterBinding>inflateInternal(inflater, R.layout.activity_vip_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipCenterBinding>inflateInternal(inflater, R.layout.activity_vip_center, null, false, component);
  }

  public static ActivityVipCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVipCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVipCenterBinding) bind(component, view, R.layout.activity_vip_center);
  }
}
