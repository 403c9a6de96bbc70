/*
 * Declares typed view fields for the activity_my_coin layout and the static factories that create
 * or attach a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_my_coin. Each bind overload ends in the base bind with that same layout id, so
 * the concrete subclass registered for the layout fills these fields. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The fields are final and set once
 * in the protected constructor, so a subclass must supply every view.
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
 * 我的金币（MyCoinActivity）。
 */
// genbind (h18)
public abstract class ActivityMyCoinBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCharge;

  /**
   * The included view_empty layout, held as its own binding object rather than as a plain View, so
   * its views are reached through it.
   */
  @NonNull
  public final ViewEmptyBinding emptyLayout;

  @NonNull
  public final android.view.View indicatorFirst;

  @NonNull
  public final android.view.View indicatorSecond;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.LinearLayout tabFirst;

  @NonNull
  public final android.widget.LinearLayout tabSecond;

  @NonNull
  public final android.widget.TextView tvCoinNum;

  @NonNull
  public final android.widget.TextView tvExplain;

  @NonNull
  public final android.widget.TextView tvTabFirst;

  @NonNull
  public final android.widget.TextView tvTabSecond;

  /**
   * Parameters follow alphabetical field order, not their order in the layout. A subclass must
   * therefore map each slot by name. _localFieldCount is passed straight to the base class as the
   * number of observed local fields.
   */
  protected ActivityMyCoinBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnCharge, ViewEmptyBinding emptyLayout, android.view.View indicatorFirst, android.view.View indicatorSecond, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.LinearLayout tabFirst, android.widget.LinearLayout tabSecond, android.widget.TextView tvCoinNum, android.widget.TextView tvExplain, android.widget.TextView tvTabFirst, android.widget.TextView tvTabSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCharge = btnCharge;
    this.emptyLayout = emptyLayout;
    this.indicatorFirst = indicatorFirst;
    this.indicatorSecond = indicatorSecond;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.tvCoinNum = tvCoinNum;
    this.tvExplain = tvExplain;
    this.tvTabFirst = tvTabFirst;
    this.tvTabSecond = tvTabSecond;
  }

  @NonNull
  public static ActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null when none has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<ActivityMyCoinBinding>inflateInternal(inflater, R.layout.activity_my_coin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no parent layout parameters and is
    // never attached.
    return ViewDataBinding.<ActivityMyCoinBinding>inflateInternal(inflater, R.layout.activity_my_coin, null, false, component);
  }

  public static ActivityMyCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_my_coin root. The cast holds because the base bind is
    // asked for that exact layout id.
    return (ActivityMyCoinBinding) bind(component, view, R.layout.activity_my_coin);
  }
}
