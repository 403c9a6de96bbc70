/*
 * Exposes the sixteen id-bearing views of the benefit layout. These are back, withdraw and
 * withdraw-record text buttons, four tabs each made of a LinearLayout, a TextView and an indicator
 * View, and a record RecyclerView. Static inflate helpers create the layout through
 * inflateInternal with R.layout.activity_my_benefit, and the bind helpers wrap a view of it that
 * is already inflated. The concrete subclass collects the views and passes them to the protected
 * constructor in the field order below.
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
 * 我的收益（MyBenefitActivity）。
 */
// genbind (h18)
public abstract class ActivityMyBenefitBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so callers get TextView methods on the back control rather than ImageView
   * ones.
   */
  @NonNull
  public final android.widget.TextView btnBack;

  @NonNull
  public final android.widget.TextView btnWithdraw;

  @NonNull
  public final android.widget.TextView btnWithdrawRecord;

  /**
   * Fields run alphabetically, so the four tab indicators appear as First, Fourth, Second, Third.
   * Constructor arguments must follow that same order.
   */
  @NonNull
  public final android.view.View indicatorTabFirst;

  @NonNull
  public final android.view.View indicatorTabFourth;

  @NonNull
  public final android.view.View indicatorTabSecond;

  @NonNull
  public final android.view.View indicatorTabThird;

  @NonNull
  public final android.widget.LinearLayout layoutTabFirst;

  @NonNull
  public final android.widget.LinearLayout layoutTabFourth;

  @NonNull
  public final android.widget.LinearLayout layoutTabSecond;

  @NonNull
  public final android.widget.LinearLayout layoutTabThird;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecord;

  @NonNull
  public final android.widget.TextView tvTabFirst;

  @NonNull
  public final android.widget.TextView tvTabFourth;

  @NonNull
  public final android.widget.TextView tvTabSecond;

  @NonNull
  public final android.widget.TextView tvTabThird;

  /**
   * Sixteen views are stored, one per field. Swapping two arguments of the same type, such as
   * tvTabSecond and tvTabThird, would still compile but would wire the wrong tab.
   */
  protected ActivityMyBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnBack, android.widget.TextView btnWithdraw, android.widget.TextView btnWithdrawRecord, android.view.View indicatorTabFirst, android.view.View indicatorTabFourth, android.view.View indicatorTabSecond, android.view.View indicatorTabThird, android.widget.LinearLayout layoutTabFirst, android.widget.LinearLayout layoutTabFourth, android.widget.LinearLayout layoutTabSecond, android.widget.LinearLayout layoutTabThird, androidx.recyclerview.widget.RecyclerView rvRecord, android.widget.TextView tvTabFirst, android.widget.TextView tvTabFourth, android.widget.TextView tvTabSecond, android.widget.TextView tvTabThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnWithdraw = btnWithdraw;
    this.btnWithdrawRecord = btnWithdrawRecord;
    this.indicatorTabFirst = indicatorTabFirst;
    this.indicatorTabFourth = indicatorTabFourth;
    this.indicatorTabSecond = indicatorTabSecond;
    this.indicatorTabThird = indicatorTabThird;
    this.layoutTabFirst = layoutTabFirst;
    this.layoutTabFourth = layoutTabFourth;
    this.layoutTabSecond = layoutTabSecond;
    this.layoutTabThird = layoutTabThird;
    this.rvRecord = rvRecord;
    this.tvTabFirst = tvTabFirst;
    this.tvTabFourth = tvTabFourth;
    this.tvTabSecond = tvTabSecond;
    this.tvTabThird = tvTabThird;
  }

  @NonNull
  public static ActivityMyBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false supplies layout params without adding the view to
    // root.
    return ViewDataBinding.<ActivityMyBenefitBinding>inflateInternal(inflater, R.layout.activity_my_benefit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the component overload with the default component, giving no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyBenefitBinding>inflateInternal(inflater, R.layout.activity_my_benefit, null, false, component);
  }

  public static ActivityMyBenefitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyBenefitBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result for layout activity_my_benefit to this type.
    return (ActivityMyBenefitBinding) bind(component, view, R.layout.activity_my_benefit);
  }
}
