/*
 * Holds typed handles on the eight views of one summary-capacity item and offers static factories
 * that inflate item_summary or attach to an already inflated copy. The subclass fills every field
 * once in its constructor. All inflate paths meet in inflateInternal and all bind paths in the
 * base bind, with DataBindingUtil's default component wherever none is given.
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
import com.github.fendavex.EasyConstraintLayout;
import com.xmxyxl.funverse.R;

/**
 * 摘要容量的一个档位（SummaryAdapter）：名称、说明、当前使用、价格、解锁状态。
 */
public abstract class ItemSummaryBinding extends ViewDataBinding {
  /**
   * This is the root view itself, since the subclass passes slot 0 here.
   */
  @NonNull
  public final EasyConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvCurrentUse;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final TextView tvGoldCount;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only subclasses call this, and the view arguments must keep this exact order. tvTitle,
   * tvSubtitle, tvCurrentUse, tvGoldCount and tvStatus are all TextView, so passing them in the
   * wrong order still compiles but wires the wrong views.
   */
  protected ItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, EasyConstraintLayout rootLayout, TextView tvTitle, TextView tvSubtitle, TextView tvCurrentUse, LinearLayout layoutPrice, ImageView ivGold, TextView tvGoldCount, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvCurrentUse = tvCurrentUse;
    this.layoutPrice = layoutPrice;
    this.ivGold = ivGold;
    this.tvGoldCount = tvGoldCount;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSummaryBinding>inflateInternal(inflater, R.layout.item_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the three-argument overload, so the default component is still used. The result
    // is unattached because the parent is null.
    return inflate(inflater, null, false);
  }

  public static ItemSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSummaryBinding) bind(component, view, R.layout.item_summary);
  }
}
