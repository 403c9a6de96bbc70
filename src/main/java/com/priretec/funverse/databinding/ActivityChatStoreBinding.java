/*
 * Gives the save-list screen typed handles on three id-bearing views of activity_chat_store:
 * ivBack, tvTitle and the storeList RecyclerView. Callers obtain it from inflate, which passes the
 * layout id to ViewDataBinding.inflateInternal, or from bind on a view inflated from that layout.
 * The concrete subclass's constructor fills the final fields once. No variables are declared, so
 * callers fill the list and title themselves.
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
import androidx.recyclerview.widget.RecyclerView;
import com.xmxyxl.funverse.R;

/**
 * 存档列表页（ChatStoreActivity）：当前本地存档和云端存档，点进存档详情。
 */
public abstract class ActivityChatStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView storeList;

  /**
   * Parameters match slots 1 to 3 in order: ivBack, tvTitle, storeList.
   */
  protected ActivityChatStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvTitle, RecyclerView storeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.storeList = storeList;
  }

  @NonNull
  public static ActivityChatStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatStoreBinding>inflateInternal(inflater, R.layout.activity_chat_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivityChatStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatStoreBinding) bind(component, view, R.layout.activity_chat_store);
  }
}
