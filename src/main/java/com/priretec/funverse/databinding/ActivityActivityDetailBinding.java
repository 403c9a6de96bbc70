/*
 * Declares the abstract binding for the activity detail layout. It exposes the four views that
 * have ids as final fields and holds the bindable mBean, whose setter a subclass must supply.
 * Every static inflate and bind method funnels into the library's inflateInternal or bind with
 * R.layout.activity_activity_detail, so the library decides which concrete binding to create.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xmxyxl.funverse.R;

/**
 * 活动详情（ActivityDetailActivity）。mBean 是当前活动；正文（HTML）与按钮在代码里设置。
 */
public abstract class ActivityActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final com.tencent.smtt.sdk.WebView webView;

  @NonNull
  public final android.widget.TextView actionButton;

  @Bindable
  @Nullable
  protected com.priretec.funverse.bean.ActivityBean mBean;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already cast and are stored in the parameter order.
   */
  protected ActivityActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backButton,
      android.widget.TextView titleText,
      com.tencent.smtt.sdk.WebView webView,
      android.widget.TextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.webView = webView;
    this.actionButton = actionButton;
  }

  public abstract void setBean(@Nullable com.priretec.funverse.bean.ActivityBean bean);

  @Nullable
  public com.priretec.funverse.bean.ActivityBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is also added to root.
    return ViewDataBinding.<ActivityActivityDetailBinding>inflateInternal(inflater, R.layout.activity_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached and gets no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a layout inflated from activity_activity_detail.
    return (ActivityActivityDetailBinding) bind(component, view, R.layout.activity_activity_detail);
  }
}
