/*
 * Gives typed access to the views of activity_energy_balance, including the binding of an included
 * view_empty layout, and creates such bindings through two inflate overloads. Both reach
 * ViewDataBinding.inflateInternal with R.layout.activity_energy_balance, and the three-argument
 * form passes DataBindingUtil.getDefaultComponent() as the component. The public constructor
 * copies each argument into the final field of the same name, so the argument order a caller uses
 * alone decides which view each field holds. The notes on the fields give the view id wherever the
 * name differs.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.fendavex.EasyConstraintLayout;
import com.github.fendavex.EasyTextView;
import com.github.fendavex.EasyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmxyxl.funverse.R;

/**
 * Views of the energy balance screen. Fields are named as the screen reads them; the notes give
 * the view id where it differs.
 */
public abstract class ActivityEnergyBalanceBinding extends ViewDataBinding {
  /**
   * The buy button, view id btnBuy.
   */
  @NonNull
  public final EasyTextView tvTotalBalance;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clDaily;

  @NonNull
  public final ConstraintLayout clPurchase;

  @NonNull
  public final ConstraintLayout clSVip;

  /**
   * Typed as EasyConstraintLayout rather than ConstraintLayout, so the value passed for it must be
   * of that class or a subclass.
   */
  @NonNull
  public final EasyConstraintLayout clTotal;

  @NonNull
  public final ConstraintLayout clVip;

  /**
   * Binding of the included view_empty layout.
   */
  @NonNull
  public final ViewEmptyBinding emptyBinding;

  @NonNull
  public final FrameLayout flContent;

  /**
   * View id ivBack.
   */
  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivDaily;

  @NonNull
  public final ImageView ivPurchase;

  @NonNull
  public final ImageView ivSVip;

  @NonNull
  public final ImageView ivVip;

  /**
   * The tab of all records, view id llTabAll.
   */
  @NonNull
  public final LinearLayout llHeader;

  /**
   * The income tab, view id llTabIncome.
   */
  @NonNull
  public final LinearLayout llRecords;

  /**
   * The outcome tab, view id llTabOutcome.
   */
  @NonNull
  public final LinearLayout llTabs;

  /**
   * View id refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final RecyclerView rvRecords;

  /**
   * The total balance, view id tvBalance.
   */
  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvDailyBottom;

  /**
   * The daily count, view id tvDailyCount.
   */
  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvDailyTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPurchaseBottom;

  /**
   * The purchase count, view id tvPurchaseCount.
   */
  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvPurchaseTitle;

  @NonNull
  public final TextView tvSVipTitle;

  /**
   * Spelled Svip, unlike tvSVipTitle, clSVip and ivSVip, so code that refers to these fields by
   * name has to match each spelling as it stands.
   */
  @NonNull
  public final TextView tvSvipBottom;

  /**
   * The SVIP count, view id tvSvipCount.
   */
  @NonNull
  public final TextView tvValue8;

  /**
   * View id tvTabAll.
   */
  @NonNull
  public final TextView tvValue9;

  /**
   * View id tvTabIncome.
   */
  @NonNull
  public final TextView tvValue10;

  /**
   * View id tvTabOutcome.
   */
  @NonNull
  public final TextView tvValue11;

  @NonNull
  public final TextView tvVipBottom;

  /**
   * The VIP count, view id tvVipCount.
   */
  @NonNull
  public final TextView tvValue13;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * View id vIndicatorAll.
   */
  @NonNull
  public final EasyView evDividerTop;

  /**
   * View id vIndicatorIncome.
   */
  @NonNull
  public final EasyView evDividerMiddle;

  /**
   * View id vIndicatorOutcome.
   */
  @NonNull
  public final EasyView evDividerBottom;

  /**
   * Arguments must come in field declaration order. The 17 TextView parameters sit next to each
   * other, so two swapped in a call still compile and only show up as text landing in the wrong
   * view. Because names and view ids differ, the caller must pass, for instance, the view with id
   * tvTabAll as tvValue9 and the one with id vIndicatorAll as evDividerTop.
   */
  public ActivityEnergyBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTextView tvTotalBalance, ConstraintLayout clBottom, ConstraintLayout clDaily,
      ConstraintLayout clPurchase, ConstraintLayout clSVip, EasyConstraintLayout clTotal,
      ConstraintLayout clVip, ViewEmptyBinding emptyBinding, FrameLayout flContent,
      ImageView ivBackButton, ImageView ivDaily, ImageView ivPurchase, ImageView ivSVip,
      ImageView ivVip, LinearLayout llHeader, LinearLayout llRecords, LinearLayout llTabs,
      SmartRefreshLayout srlRefresh, RecyclerView rvRecords, TextView tvLabel1,
      TextView tvDailyBottom, TextView tvLabel3, TextView tvDailyTitle, TextView tvLabel,
      TextView tvPurchaseBottom, TextView tvValue4, TextView tvPurchaseTitle, TextView tvSVipTitle,
      TextView tvSvipBottom, TextView tvValue8, TextView tvValue9, TextView tvValue10,
      TextView tvValue11, TextView tvVipBottom, TextView tvValue13, TextView tvVipTitle,
      EasyView evDividerTop, EasyView evDividerMiddle, EasyView evDividerBottom) {
    // _localFieldCount sizes the parent's table of observable listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTotalBalance = tvTotalBalance;
    this.clBottom = clBottom;
    this.clDaily = clDaily;
    this.clPurchase = clPurchase;
    this.clSVip = clSVip;
    this.clTotal = clTotal;
    this.clVip = clVip;
    // The nested binding is kept as its own object; its root view, reached through
    // emptyBinding.getRoot(), is part of this layout's tree.
    this.emptyBinding = emptyBinding;
    this.flContent = flContent;
    this.ivBackButton = ivBackButton;
    this.ivDaily = ivDaily;
    this.ivPurchase = ivPurchase;
    this.ivSVip = ivSVip;
    this.ivVip = ivVip;
    this.llHeader = llHeader;
    this.llRecords = llRecords;
    this.llTabs = llTabs;
    this.srlRefresh = srlRefresh;
    this.rvRecords = rvRecords;
    this.tvLabel1 = tvLabel1;
    this.tvDailyBottom = tvDailyBottom;
    this.tvLabel3 = tvLabel3;
    this.tvDailyTitle = tvDailyTitle;
    this.tvLabel = tvLabel;
    this.tvPurchaseBottom = tvPurchaseBottom;
    this.tvValue4 = tvValue4;
    this.tvPurchaseTitle = tvPurchaseTitle;
    this.tvSVipTitle = tvSVipTitle;
    this.tvSvipBottom = tvSvipBottom;
    this.tvValue8 = tvValue8;
    this.tvValue9 = tvValue9;
    this.tvValue10 = tvValue10;
    this.tvValue11 = tvValue11;
    this.tvVipBottom = tvVipBottom;
    this.tvValue13 = tvValue13;
    this.tvVipTitle = tvVipTitle;
    this.evDividerTop = evDividerTop;
    this.evDividerMiddle = evDividerMiddle;
    this.evDividerBottom = evDividerBottom;
  }

  @NonNull
  public static ActivityEnergyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills the component with DataBindingUtil.getDefaultComponent(), which is null unless one was
    // set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEnergyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root and the binding is still what is returned,
    // not root; with false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityEnergyBalanceBinding>inflateInternal(inflater, R.layout.activity_energy_balance, root, attachToRoot, component);
  }
}
