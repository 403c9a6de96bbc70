/*
 * Holds four views of item_chat_gift as public final fields, each stored once by the constructor:
 * an EasyConstraintLayout a, an ImageView b and two TextViews c and d. New trees come from the
 * inflate overloads and existing ones from the bind overloads. The one-argument inflate goes
 * through inflate(inflater, null, false), so it yields a detached root with the default component.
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
import com.github.fendavex.EasyConstraintLayout;
import com.xmxyxl.funverse.R;

/**
 * 礼物宫格的一项（ChatGiftActivity.GiftAdapter）：a 外框、b 礼物图、c 名称、d 价格。
 */
public abstract class ItemChatGiftBinding extends ViewDataBinding {
  @NonNull
  public final EasyConstraintLayout a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  /**
   * The four views must be passed in the order a, b, c, d; the implementation supplies mapBindings
   * slots 0 to 3 in that order.
   */
  protected ItemChatGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, EasyConstraintLayout a, ImageView b, TextView c, TextView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @NonNull
  public static ItemChatGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatGiftBinding>inflateInternal(inflater, R.layout.item_chat_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChatGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to the inherited bind along with a component that may be null.
    return (ItemChatGiftBinding) bind(component, view, R.layout.item_chat_gift);
  }
}
