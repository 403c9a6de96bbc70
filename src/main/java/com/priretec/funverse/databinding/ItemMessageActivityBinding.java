/*
 * Gives typed access to the content frame and banner image of item_message_activity and holds the
 * ActivityBean for the row. The subclass's setItem stores the item, marks it dirty and schedules a
 * rebind. inflate builds the layout with its binding, and bind wraps a view already inflated from
 * it. Calls without a component use DataBindingUtil's default one.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.priretec.funverse.bean.ActivityBean;
import com.xmxyxl.funverse.R;

/**
 * 活动列表的一条（MessageActivityAdapter）：活动图片，点击进入活动详情。mItem is the event shown.
 */
public abstract class ItemMessageActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout clContent;

  @NonNull
  public final ImageView ivBanner;

  /**
   * Public and not final, so it can be read directly or through getItem. Writing it directly skips
   * the dirty bit, notification and rebind that setItem performs.
   */
  @Nullable
  public ActivityBean mItem;

  public ItemMessageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout clContent, ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivBanner = ivBanner;
  }

  @Nullable
  public ActivityBean getItem() {
    return mItem;
  }

  /**
   * The banner is loaded in code; nothing here is bound from it.
   */
  public abstract void setItem(@Nullable ActivityBean item);

  @NonNull
  public static ItemMessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageActivityBinding>inflateInternal(inflater, R.layout.item_message_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which reaches the four-argument overload with the default
    // component.
    return inflate(inflater, null, false);
  }

  public static ItemMessageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMessageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root inflated from item_message_activity for the cast to hold.
    return (ItemMessageActivityBinding) bind(component, view, R.layout.item_message_activity);
  }
}
