/*
 * Declares typed view fields for the activity_my_diamond layout and the static factories that
 * create or attach a binding for it. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.activity_my_diamond. The bind overloads reach the
 * base bind with the same id, and the overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). Subclasses hand every view to the protected constructor,
 * which stores each in a final field exactly once.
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
 * 我的钻石（MyDiamondActivity）。
 */
// genbind (h18)
public abstract class ActivityMyDiamondBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnRecharge;

  /**
   * Binding for the included view_empty layout. It is a child binding object, not a View.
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

  /**
   * Separate from recyclerView and rvRecharge: the layout holds three lists, and each field must
   * receive the matching slot.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPayType;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecharge;

  @NonNull
  public final android.widget.LinearLayout tabFirst;

  @NonNull
  public final android.widget.LinearLayout tabSecond;

  @NonNull
  public final android.widget.TextView tvDiamondNum;

  @NonNull
  public final android.widget.TextView tvExplain;

  @NonNull
  public final android.widget.TextView tvTabFirst;

  @NonNull
  public final android.widget.TextView tvTabSecond;

  /**
   * Parameters are in alphabetical field order. rvPayType comes before rvRecharge here even though
   * the layout lists them the other way round, so a subclass must match arguments by name, not by
   * position in the layout.
   */
  protected ActivityMyDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnRecharge, ViewEmptyBinding emptyLayout, android.view.View indicatorFirst, android.view.View indicatorSecond, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvPayType, androidx.recyclerview.widget.RecyclerView rvRecharge, android.widget.LinearLayout tabFirst, android.widget.LinearLayout tabSecond, android.widget.TextView tvDiamondNum, android.widget.TextView tvExplain, android.widget.TextView tvTabFirst, android.widget.TextView tvTabSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.emptyLayout = emptyLayout;
    this.indicatorFirst = indicatorFirst;
    this.indicatorSecond = indicatorSecond;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rvPayType = rvPayType;
    this.rvRecharge = rvRecharge;
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.tvDiamondNum = tvDiamondNum;
    this.tvExplain = tvExplain;
    this.tvTabFirst = tvTabFirst;
    this.tvTabSecond = tvTabSecond;
  }

  @NonNull
  public static ActivityMyDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_my_diamond. attachToRoot decides whether the inflated
    // tree is added to root or only takes its layout parameters.
    return ViewDataBinding.<ActivityMyDiamondBinding>inflateInternal(inflater, R.layout.activity_my_diamond, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the inflated root is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<ActivityMyDiamondBinding>inflateInternal(inflater, R.layout.activity_my_diamond, null, false, component);
  }

  public static ActivityMyDiamondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyDiamondBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing activity_my_diamond root. The cast is valid because the base bind is asked
    // for that layout id.
    return (ActivityMyDiamondBinding) bind(component, view, R.layout.activity_my_diamond);
  }
}
