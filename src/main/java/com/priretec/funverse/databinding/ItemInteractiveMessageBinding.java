/*
 * Gives typed access to the nine views of item_interactive_message that have ids; a generated
 * subclass sets them once in the constructor. The static inflate methods create the layout and its
 * binding in one step, either with a parent and an attach flag or with no parent. The bind methods
 * wrap a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil's default one. No data variable is declared, so callers fill the views through
 * these fields.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xmxyxl.funverse.R;

/**
 * 一条互动消息（InteractiveMessageActivity.InteractiveMessageAdapter）；条目按 id 取视图。
 */
public abstract class ItemInteractiveMessageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.LinearLayout llActions;

  @NonNull
  public final android.widget.TextView tvReply;

  @NonNull
  public final android.widget.TextView tvLike;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.ImageView ivCover;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ItemInteractiveMessageBindingImpl passes 0. The views arrive already located by mapBindings,
   * in this parameter order.
   */
  protected ItemInteractiveMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAvatar,
      android.widget.TextView tvName,
      android.widget.TextView tvContent,
      android.widget.TextView tvDate,
      android.widget.LinearLayout llActions,
      android.widget.TextView tvReply,
      android.widget.TextView tvLike,
      android.widget.TextView tvDelete,
      android.widget.ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.llActions = llActions;
    this.tvReply = tvReply;
    this.tvLike = tvLike;
    this.tvDelete = tvDelete;
    this.ivCover = ivCover;
  }

  @NonNull
  public static ItemInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, or null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_interactive_message, attaches it to root only when
    // attachToRoot is true, and returns the binding created for the new view tree.
    return ViewDataBinding.<ItemInteractiveMessageBinding>inflateInternal(inflater, R.layout.item_interactive_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's XML layout params and the returned root
    // is not attached; the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  public static ItemInteractiveMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemInteractiveMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout inflated from
    // item_interactive_message.
    return (ItemInteractiveMessageBinding) bind(component, view, R.layout.item_interactive_message);
  }
}
