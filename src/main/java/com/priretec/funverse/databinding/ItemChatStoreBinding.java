/*
 * Declares the typed holder for item_chat_store: an ImageView and three TextViews reached through
 * final fields. No variable is declared, so every value shown in this row is set by the code
 * holding the binding, not by data binding expressions. The inflate overloads pass this layout id
 * to the library, and bind wraps a view already inflated from it; the library supplies the
 * concrete subclass.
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
 * 存档列表的一项：头像、标题、条数与更新时间、当前存档标记。
 */
public abstract class ItemChatStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvCurrent;

  /**
   * Arguments arrive in slot order 1 to 4 as cast by the subclass; the root is not among them.
   */
  protected ItemChatStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, TextView tvName, TextView tvInfo, TextView tvCurrent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvInfo = tvInfo;
    this.tvCurrent = tvCurrent;
  }

  @NonNull
  public static ItemChatStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatStoreBinding>inflateInternal(inflater, R.layout.item_chat_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChatStoreBinding bind(@NonNull View view) {
    // Uses the default component set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatStoreBinding) bind(component, view, R.layout.item_chat_store);
  }
}
