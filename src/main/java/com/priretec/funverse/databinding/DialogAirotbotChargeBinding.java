/*
 * Abstract binding for dialog_airotbot_charge. It holds seventeen public final view fields: a
 * ConstraintLayout, five ImageViews, a RecyclerView, nine TextViews and one plain View. All of
 * them are assigned once, in the constructor. Creation goes through two inflate overloads that
 * both take a parent and an attach flag; the shorter one supplies DataBindingUtil's default
 * component.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xmxyxl.funverse.R;

public abstract class DialogAirotbotChargeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivRounded;

  @NonNull
  public final ImageView ivCost;

  @NonNull
  public final ImageView ivStory;

  @NonNull
  public final ImageView ivStoryReal;

  @NonNull
  public final ImageView ivStoryTag;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinTag;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCostTag;

  @NonNull
  public final TextView tvRobotHead;

  @NonNull
  public final TextView tvRobotName;

  @NonNull
  public final TextView tvRobotTag;

  /**
   * Declared as a plain View, so it accepts whatever view class the layout uses for this id.
   */
  @NonNull
  public final View vLine;

  /**
   * The class is abstract, so even though this constructor is public it runs only through a
   * subclass. The caller must keep the exact parameter order. The nine TextViews and the five
   * ImageViews sit side by side, and a swap would compile and silently put the wrong view in a
   * field.
   */
  public DialogAirotbotChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView ivRounded, ImageView ivCost, ImageView ivStory,
      ImageView ivStoryReal, ImageView ivStoryTag, RecyclerView rvList, TextView tvCancel,
      TextView tvCoin, TextView tvCoinTag, TextView tvConfirm, TextView tvCost, TextView tvCostTag,
      TextView tvRobotHead, TextView tvRobotName, TextView tvRobotTag, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.ivRounded = ivRounded;
    this.ivCost = ivCost;
    this.ivStory = ivStory;
    this.ivStoryReal = ivStoryReal;
    this.ivStoryTag = ivStoryTag;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvCoin = tvCoin;
    this.tvCoinTag = tvCoinTag;
    this.tvConfirm = tvConfirm;
    this.tvCost = tvCost;
    this.tvCostTag = tvCostTag;
    this.tvRobotHead = tvRobotHead;
    this.tvRobotName = tvRobotName;
    this.tvRobotTag = tvRobotTag;
    this.vLine = vLine;
  }

  @NonNull
  public static DialogAirotbotChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAirotbotChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and attaches it only when attachToRoot is
    // true. With a null root and false, the tree comes back detached and has no parent layout
    // parameters.
    return ViewDataBinding.<DialogAirotbotChargeBinding>inflateInternal(inflater, R.layout.dialog_airotbot_charge, root, attachToRoot, component);
  }
}
