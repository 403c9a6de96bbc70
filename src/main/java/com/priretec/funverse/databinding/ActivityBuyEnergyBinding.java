/*
 * Holds final references to the views of R.layout.activity_buy_energy plus the binding of an
 * included layout, set once by the constructor, and inflates that layout through two overloads.
 * The three-argument form supplies DataBindingUtil's default component and the four-argument form
 * passes everything to ViewDataBinding.inflateInternal, which builds the concrete binding for this
 * layout id and returns it typed as this class.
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

import com.github.fendavex.EasyTextView;
import com.xmxyxl.funverse.R;

/**
 * Views of the energy purchase screen. Fields are named as the screen reads them; the notes give
 * the view id where it differs.
 */
public abstract class ActivityBuyEnergyBinding extends ViewDataBinding {
  /**
   * View id btnRecharge.
   */
  @NonNull
  public final EasyTextView buyButton;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Binding of the included view_empty layout.
   */
  @NonNull
  public final ViewEmptyBinding viewEmpty;

  @NonNull
  public final FrameLayout flRoot;

  /**
   * View id ivBack.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * View id ivSelectedCurrency.
   */
  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final LinearLayout llTags;

  /**
   * View id rvProducts.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * View id tvBalanceLabel.
   */
  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView tvCardTitle;

  /**
   * View id tvCoinBalance.
   */
  @NonNull
  public final TextView balanceText;

  /**
   * View id tvSelectedPrice.
   */
  @NonNull
  public final TextView priceText;

  /**
   * View id tvSelectedPriceOrign.
   */
  @NonNull
  public final TextView originalPriceText;

  /**
   * View id tvSelectedTitle.
   */
  @NonNull
  public final TextView selectedNameText;

  /**
   * View id tvTabCoin.
   */
  @NonNull
  public final TextView coinTab;

  /**
   * View id tvTabDiamond.
   */
  @NonNull
  public final TextView diamondTab;

  public ActivityBuyEnergyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTextView buyButton, ConstraintLayout clBottom, ViewEmptyBinding viewEmpty,
      FrameLayout flRoot, ImageView backButton, ImageView currencyIcon, LinearLayout llTags,
      RecyclerView recyclerView, TextView balanceLabel, TextView tvCardTitle, TextView balanceText,
      TextView priceText, TextView originalPriceText, TextView selectedNameText, TextView coinTab,
      TextView diamondTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.clBottom = clBottom;
    // viewEmpty is a ViewEmptyBinding rather than a View, so its views are reached through that
    // binding's own fields.
    this.viewEmpty = viewEmpty;
    this.flRoot = flRoot;
    this.backButton = backButton;
    this.currencyIcon = currencyIcon;
    this.llTags = llTags;
    this.recyclerView = recyclerView;
    this.balanceLabel = balanceLabel;
    this.tvCardTitle = tvCardTitle;
    this.balanceText = balanceText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.selectedNameText = selectedNameText;
    this.coinTab = coinTab;
    this.diamondTab = diamondTab;
  }

  @NonNull
  public static ActivityBuyEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one was set with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBuyEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root, yet the
    // returned binding still describes the layout's own root view.
    return ViewDataBinding.<ActivityBuyEnergyBinding>inflateInternal(inflater, R.layout.activity_buy_energy, root, attachToRoot, component);
  }
}
