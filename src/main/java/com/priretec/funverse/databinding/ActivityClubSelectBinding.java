/*
 * Abstract binding for activity_club_select that exposes its five id-tagged views as public final
 * fields, set once by the constructor that ActivityClubSelectBindingImpl calls. Every inflate
 * overload ends in inflateInternal with R.layout.activity_club_select. Every bind overload ends in
 * the library bind with the same layout id. When no component is given, DataBindingUtil's default
 * component is used.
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
 * 选择角色 / 涟漪加入动态（ClubSelectRoleActivity、ClubSelectRippleActivity）。
 */
public abstract class ActivityClubSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvEmpty;

  /**
   * _localFieldCount is how many observable slots the base class reserves; the implementation
   * passes 0.
   */
  protected ActivityClubSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.TextView tvTitle,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityClubSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. When it is false, root, if not
    // null, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClubSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id both selects the XML to inflate and lets the library choose which binding
    // class to build for it.
    return ViewDataBinding.<ActivityClubSelectBinding>inflateInternal(inflater, R.layout.activity_club_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClubSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the views come back detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityClubSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityClubSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_club_select, because the library
    // picks the binding class from that layout id.
    return (ActivityClubSelectBinding) bind(component, view, R.layout.activity_club_select);
  }
}
