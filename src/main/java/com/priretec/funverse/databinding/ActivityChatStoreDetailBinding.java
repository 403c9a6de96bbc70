/*
 * Gives typed access to the views of the activity_chat_store_detail layout and to one
 * ChatStoreBean variable. Every static inflate overload and every bind overload ends in the data
 * binding library's inflateInternal or bind with this layout id. The library creates the concrete
 * subclass, which passes each view found in the layout to the protected constructor. The bean is
 * stored in mBean by the subclass's setBean and read back through getBean.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.priretec.funverse.bean.ChatStoreBean;
import com.xmxyxl.funverse.R;

/**
 * 存档详情页（ChatStoreDetailActivity）：背景、标题（云端存档可改名）、时间、摘要和字数、读取/上传、更多。
 * bean 绑定存档名。
 */
public abstract class ActivityChatStoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSummaryCount;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvViewSummary;

  @NonNull
  public final TextView tvAction;

  /**
   * Null until setBean is called; the subclass reads it on each rebind to fill the title and name
   * views.
   */
  @Nullable
  protected ChatStoreBean mBean;

  /**
   * The view arguments arrive already cast from the library's slot array, and _localFieldCount is
   * the number of observable fields the subclass watches.
   */
  protected ActivityChatStoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg, ImageView ivBack, ImageView ivMore, TextView tvTitle, TextView tvName, TextView tvTime, TextView tvCount, TextView tvSummaryCount, TextView tvSummary, TextView tvViewSummary, TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.tvTitle = tvTitle;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvCount = tvCount;
    this.tvSummaryCount = tvSummaryCount;
    this.tvSummary = tvSummary;
    this.tvViewSummary = tvViewSummary;
    this.tvAction = tvAction;
  }

  @Nullable
  public ChatStoreBean getBean() {
    return mBean;
  }

  /**
   * The subclass implements this and also marks the binding dirty, so the new bean's name reaches
   * the views on the next rebind.
   */
  public abstract void setBean(@Nullable ChatStoreBean bean);

  @NonNull
  public static ActivityChatStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the inflated view; with attachToRoot true the view is also
    // added to it.
    return ViewDataBinding.<ActivityChatStoreDetailBinding>inflateInternal(inflater, R.layout.activity_chat_store_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityChatStoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatStoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding for the given layout id.
    return (ActivityChatStoreDetailBinding) bind(component, view, R.layout.activity_chat_store_detail);
  }
}
