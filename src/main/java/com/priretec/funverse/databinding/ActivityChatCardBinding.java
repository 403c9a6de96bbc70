/*
 * Declares typed view fields for the activity_chat_card layout and the static factories that
 * produce them. The inflate overloads all funnel into inflateInternal with that layout id, filling
 * in the default component and, for the one-argument form, a detached inflation. The bind
 * overloads wrap a view already inflated from the same layout, and the Impl subclass supplies the
 * views through the protected constructor.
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
 * 选择聊天记录生成名片（ChatCardActivity）：角色、提示、可勾选的聊天列表、生成按钮。
 */
public abstract class ActivityChatCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView btnSave;

  /**
   * Stores the six views handed in by the subclass in argument order; _localFieldCount goes
   * straight to the parent.
   */
  protected ActivityChatCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivImage, TextView tvTitle, TextView tvTip, RecyclerView rvChat, TextView btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.tvTip = tvTip;
    this.rvChat = rvChat;
    this.btnSave = btnSave;
  }

  @NonNull
  public static ActivityChatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatCardBinding>inflateInternal(inflater, R.layout.activity_chat_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static ActivityChatCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_chat_card; the generic bind looks up a binding for
    // that layout id, and the result is cast to this type.
    return (ActivityChatCardBinding) bind(component, view, R.layout.activity_chat_card);
  }
}
