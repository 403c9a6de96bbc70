/*
 * Holds the mine tab layout's views as typed final fields: header ImageViews and TextViews, the
 * fans and follow rows, the llTabs container, a SmartRefreshLayout and a ViewPager2. Static
 * factories inflate fragment_tab_mine or bind an existing tree of it. In each case the data
 * binding library builds the concrete subclass, which resolves the views and passes them to the
 * constructor.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmxyxl.funverse.R;

/**
 * 我的 tab（MineFragment）：菜单按钮、用户信息头部（头像、昵称、性别、ID、获赞 / 关注 / 粉丝）、分类与列表分页。
 */
public abstract class FragmentTabMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  /**
   * Tab labels, added in code.
   */
  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Fourteen view arguments in field order. Six are TextViews and three are ImageViews, so an
   * order slip compiles yet swaps fields.
   */
  public FragmentTabMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivMenu, ImageView ivSex, LinearLayout llFans, LinearLayout llFollow, LinearLayout llTabs, SmartRefreshLayout refreshLayout, TextView tvEdit, TextView tvFansCount, TextView tvFollowCount, TextView tvId, TextView tvLikeCount, TextView tvName, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivMenu = ivMenu;
    this.ivSex = ivSex;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llTabs = llTabs;
    this.refreshLayout = refreshLayout;
    this.tvEdit = tvEdit;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvId = tvId;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Three-argument form with the default DataBindingComponent, which stays null unless the app
    // installs one through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentTabMineBinding>inflateInternal(inflater, R.layout.fragment_tab_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller must add the root view to a container.
    return inflate(inflater, null, false);
  }

  public static FragmentTabMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabMineBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_tab_mine. The cast narrows the library's general
    // result.
    return (FragmentTabMineBinding) bind(component, view, R.layout.fragment_tab_mine);
  }
}
