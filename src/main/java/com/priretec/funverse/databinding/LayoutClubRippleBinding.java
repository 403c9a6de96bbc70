/*
 * Holds typed handles on the twelve id-bearing views of the ripple card, mostly image and text
 * views plus one RippleChartView, and offers static factories for R.layout.layout_club_ripple. All
 * inflate paths reach inflateInternal and both bind paths reach the base bind, with
 * DataBindingUtil's default component wherever none is passed. The subclass sets every field once
 * in its constructor.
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
import com.priretec.funverse.view.RippleChartView;
import com.xmxyxl.funverse.R;

/**
 * 动态里附带的摇球（涟漪）卡片：曲线、名称、设备、时长、作者、点赞与收藏数。
 * Included by item_club_recommend as includeRipple.
 */
public abstract class LayoutClubRippleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llShake;

  @NonNull
  public final LinearLayout llSuck;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvStarNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as the app's RippleChartView, so the layout must declare that class for the subclass
   * cast to succeed.
   */
  @NonNull
  public final RippleChartView vRipple;

  /**
   * Parameters run in alphabetical field order, which is also the slot order 1 to 12 the subclass
   * passes. With six TextView and three ImageView parameters, a swap within one type still
   * compiles.
   */
  public LayoutClubRippleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ImageView ivLike, ImageView ivStar, LinearLayout llShake, LinearLayout llSuck, TextView tvDeviceName, TextView tvLikeNum, TextView tvStarNum, TextView tvTime, TextView tvTitle, TextView tvUserName, RippleChartView vRipple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivLike = ivLike;
    this.ivStar = ivStar;
    this.llShake = llShake;
    this.llSuck = llSuck;
    this.tvDeviceName = tvDeviceName;
    this.tvLikeNum = tvLikeNum;
    this.tvStarNum = tvStarNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.vRipple = vRipple;
  }

  @NonNull
  public static LayoutClubRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutClubRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutClubRippleBinding>inflateInternal(inflater, R.layout.layout_club_ripple, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutClubRippleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached view through the three-argument overload, which supplies the default
    // component.
    return inflate(inflater, null, false);
  }

  public static LayoutClubRippleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutClubRippleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated layout_club_ripple view rather than inflating a new one.
    return (LayoutClubRippleBinding) bind(component, view, R.layout.layout_club_ripple);
  }
}
