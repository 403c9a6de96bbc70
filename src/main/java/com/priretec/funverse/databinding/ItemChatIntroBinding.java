/*
 * Declares the typed holder for item_chat_intro: one TextView and one bound String. The subclass
 * copies the string into that TextView on each rebind, so setIntro is how the text should be
 * changed. getIntro returns the last value given, which is not necessarily what the view shows if
 * other code wrote to it directly.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xmxyxl.funverse.R;
import java.lang.String;

/**
 * 聊天列表的简介卡片（ChatMultiItemAdapter 类型 5）；intro 绑定简介文字，点击看全文。
 */
public abstract class ItemChatIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView introView;

  /**
   * Null is allowed; after the next rebind the TextView is then empty.
   */
  @Nullable
  protected String mIntro;

  protected ItemChatIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView introView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introView = introView;
  }

  @Nullable
  public String getIntro() {
    return mIntro;
  }

  public abstract void setIntro(@Nullable String intro);

  @NonNull
  public static ItemChatIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatIntroBinding>inflateInternal(inflater, R.layout.item_chat_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, for cases where the caller places the root itself.
    return inflate(inflater, null, false);
  }

  public static ItemChatIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatIntroBinding) bind(component, view, R.layout.item_chat_intro);
  }
}
