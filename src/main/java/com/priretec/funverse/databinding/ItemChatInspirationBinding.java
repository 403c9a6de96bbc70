/*
 * Declares the typed holder for item_chat_inspiration: three TextViews, a count TextView and a
 * refresh ImageView, all reached through final fields. It has no bound variable, so nothing in
 * this layout is driven by data binding. Whatever text, visibility or click handling these views
 * get must be set on the fields by the code that holds the binding. Inflation and binding go
 * through the library by layout id, which creates the concrete subclass.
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
import com.xmxyxl.funverse.R;

/**
 * 聊天列表的灵感卡片（InspirationBinder）：最多三条建议、剩余刷新次数和刷新按钮。
 */
public abstract class ItemChatInspirationBinding extends ViewDataBinding {
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView tvRefreshCount;

  @NonNull
  public final ImageView imgRefresh;

  /**
   * Takes the views in the same order the subclass casts them from its slot array, 1 to 5; the
   * root is not passed in.
   */
  protected ItemChatInspirationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textFirst, TextView textSecond, TextView textThird, TextView tvRefreshCount, ImageView imgRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.tvRefreshCount = tvRefreshCount;
    this.imgRefresh = imgRefresh;
  }

  @NonNull
  public static ItemChatInspirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatInspirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatInspirationBinding>inflateInternal(inflater, R.layout.item_chat_inspiration, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static ItemChatInspirationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatInspirationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatInspirationBinding) bind(component, view, R.layout.item_chat_inspiration);
  }
}
