/*
 * Gives the chat-history screen typed handles on five id-bearing views of activity_chat_history.
 * Callers obtain it from inflate, which hands the layout id to ViewDataBinding.inflateInternal, or
 * from bind on a view inflated from that layout. The concrete subclass's constructor fills the
 * final fields once. No variables are declared, so callers set every view themselves.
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
 * 聊天记录（选择回溯起点，ChatHistoryActivity）：a 返回、b 角色头像、e 标题、c 聊天列表、d 确认按钮。
 */
public abstract class ActivityChatHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView e;

  @NonNull
  public final RecyclerView c;

  @NonNull
  public final TextView d;

  /**
   * Parameters follow slot order, not the alphabet: a, b, e, c, d arrive from slots 1 to 5, so e
   * is slot 3 and c is slot 4.
   */
  protected ActivityChatHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView a, ImageView b, TextView e, RecyclerView c, TextView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.e = e;
    this.c = c;
    this.d = d;
  }

  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatHistoryBinding>inflateInternal(inflater, R.layout.activity_chat_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivityChatHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatHistoryBinding) bind(component, view, R.layout.activity_chat_history);
  }
}
