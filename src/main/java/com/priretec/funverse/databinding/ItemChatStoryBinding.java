/*
 * Declares the typed holder for item_chat_story, whose only id'd view is one ImageView. It has no
 * bound variable, so the image and any click handling are set by the code that holds the binding.
 * Every inflate and bind overload reaches the library with this layout id, which builds the
 * concrete subclass and returns it as this type.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xmxyxl.funverse.R;

/**
 * 聊天列表的故事卡片（ChatStoryBinder）：角色头像，点击整行选择故事。
 */
public abstract class ItemChatStoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  protected ItemChatStoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The root view is not stored here; it is reachable through getRoot().
    this.ivAvatar = ivAvatar;
  }

  @NonNull
  public static ItemChatStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatStoryBinding>inflateInternal(inflater, R.layout.item_chat_story, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and not attached: the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  public static ItemChatStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatStoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatStoryBinding) bind(component, view, R.layout.item_chat_story);
  }
}
