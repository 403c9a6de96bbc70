/*
 * Holds three views of item_chat_bg_rv as public final fields: an EasyConstraintLayout clRoot and
 * two ImageViews, ivFirst and ivTag. Instances come either from the inflate overloads, which build
 * a new tree, or from the bind overloads, which attach to an existing one. Unlike the sibling
 * bindings, the one-argument inflate goes through the three-argument form with a null parent and
 * attachToRoot false, not through a component overload. The result is the same detached tree with
 * the default component.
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
import com.github.fendavex.EasyConstraintLayout;
import com.xmxyxl.funverse.R;

/**
 * 聊天背景列表的一项（ChatBgAdapter）：外框、背景图、锁/选中标记。
 */
public abstract class ItemChatBgRvBinding extends ViewDataBinding {
  @NonNull
  public final EasyConstraintLayout clRoot;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivTag;

  protected ItemChatBgRvBinding(Object _bindingComponent, View _root, int _localFieldCount, EasyConstraintLayout clRoot, ImageView ivFirst, ImageView ivTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivFirst = ivFirst;
    this.ivTag = ivTag;
  }

  @NonNull
  public static ItemChatBgRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatBgRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatBgRvBinding>inflateInternal(inflater, R.layout.item_chat_bg_rv, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatBgRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to inflate(inflater, null, false), which then adds
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, null, false);
  }

  public static ItemChatBgRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatBgRvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatBgRvBinding) bind(component, view, R.layout.item_chat_bg_rv);
  }
}
