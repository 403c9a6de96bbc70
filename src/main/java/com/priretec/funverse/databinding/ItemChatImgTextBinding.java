/*
 * Declares the typed holder for the item_chat_img_text layout: a root LinearLayout, two ImageViews
 * and a TextView, plus one bound ChatMsgBean variable. Every inflate overload ends in the
 * library's inflateInternal with this layout id. Both bind overloads wrap a view that is already
 * inflated. In each case the library builds the concrete subclass and returns it under this type.
 * Outside code reads the views through the final fields and changes the message only through
 * setMsg, which the subclass implements.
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
import com.priretec.funverse.bean.ChatMsgBean;
import com.xmxyxl.funverse.R;

/**
 * 聊天列表的图文消息（ChatImgTextBinder）：勾选框、图片、文字；msg 绑定文字和左右位置。
 */
public abstract class ItemChatImgTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContent;

  /**
   * Written by the subclass's setMsg together with a dirty bit; assigning it directly changes what
   * getMsg returns but leaves the views as they were until the next rebind.
   */
  @Nullable
  protected ChatMsgBean mMsg;

  protected ItemChatImgTextBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRoot, ImageView ivCheck, ImageView ivImage, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
  }

  @Nullable
  public ChatMsgBean getMsg() {
    return mMsg;
  }

  public abstract void setMsg(@Nullable ChatMsgBean msg);

  @NonNull
  public static ItemChatImgTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatImgTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatImgTextBinding>inflateInternal(inflater, R.layout.item_chat_img_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatImgTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so layout params declared on the root element are not applied.
    return inflate(inflater, null, false);
  }

  public static ItemChatImgTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatImgTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatImgTextBinding) bind(component, view, R.layout.item_chat_img_text);
  }
}
