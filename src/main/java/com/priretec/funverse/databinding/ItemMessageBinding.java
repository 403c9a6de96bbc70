/*
 * Holds the seven views of item_message that have ids, plus the MessageSessionBean row data. Those
 * views are the avatar, name, content and time in the content area and the top and hide action
 * texts. setItem is abstract, so a subclass supplies the code that writes the item to the views.
 * inflate builds the layout with its binding, with or without a parent, and bind wraps a view
 * already inflated from it. Calls without a component use DataBindingUtil's default one.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.priretec.funverse.bean.MessageSessionBean;
import com.xmxyxl.funverse.R;

/**
 * 一条聊天会话（MessageAdapter）：内容区（头像、角色名、最后一条消息、时间）与侧滑菜单（置顶、删除）。
 * mItem binds tvName (digital_people.name), tvContent and tvTime (formattedTime).
 */
public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  /**
   * 删除
   */
  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * 置顶 / 取消置顶
   */
  @NonNull
  public final TextView tvTop;

  /**
   * Public and mutable. setItem is the entry point the subclass implements, and writing this field
   * directly calls none of it.
   */
  @Nullable
  public MessageSessionBean mItem;

  /**
   * A subclass must pass the views in exactly this order. Every parameter from tvContent on is a
   * TextView, so swapping two of them would still compile and put the wrong view behind a field.
   */
  public ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clContent, ImageView ivAvatar, TextView tvContent, TextView tvHide, TextView tvName, TextView tvTime, TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvHide = tvHide;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
  }

  @Nullable
  public MessageSessionBean getItem() {
    // Returns the last item stored, which may be null.
    return mItem;
  }

  /**
   * Accepts null; the texts are then cleared.
   */
  public abstract void setItem(@Nullable MessageSessionBean item);

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the caller attaches the returned root itself, and
    // LayoutInflater drops the root's XML layout params.
    return inflate(inflater, null, false);
  }

  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root inflated from item_message for the cast to hold.
    return (ItemMessageBinding) bind(component, view, R.layout.item_message);
  }
}
