/*
 * Gives the card-save screen typed handles on the eight id-bearing views of
 * activity_chat_card_save. A caller gets an instance in one of two ways: through inflate, which
 * passes the layout id to ViewDataBinding.inflateInternal, or through bind for a view already
 * inflated from that layout. Both routes end in the concrete subclass, whose constructor fills
 * each final field once. The layout declares no variables, so nothing is bound automatically and
 * callers set every view's content themselves.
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
import androidx.recyclerview.widget.RecyclerView;
import com.xmxyxl.funverse.R;

/**
 * 聊天卡片预览与保存（ChatCardSaveActivity）：背景、角色图、聊天内容、角色信息、保存标记、关闭/保存。
 * o is the list (id rvChat); m is the save tag (id llSaveTag) shown only in the screenshot, k the buttons hidden in it.
 */
public abstract class ActivityChatCardSaveBinding extends ViewDataBinding {
  /**
   * Holds the view with id ivImage, which the subclass maps to slot 1 and passes as the first view
   * argument.
   */
  @NonNull
  public final ImageView f;

  @NonNull
  public final RecyclerView o;

  @NonNull
  public final ImageView h;

  @NonNull
  public final TextView q;

  @NonNull
  public final LinearLayout m;

  @NonNull
  public final LinearLayout k;

  @NonNull
  public final TextView a;

  @NonNull
  public final TextView b;

  /**
   * Reached through subclasses with views already cast from their slots; since every field is
   * final, a binding keeps the same views for its whole life.
   */
  protected ActivityChatCardSaveBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView f, RecyclerView o, ImageView h, TextView q, LinearLayout m, LinearLayout k, TextView a, TextView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.f = f;
    this.o = o;
    this.h = h;
    this.q = q;
    this.m = m;
    this.k = k;
    this.a = a;
    this.b = b;
  }

  @NonNull
  public static ActivityChatCardSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatCardSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatCardSaveBinding>inflateInternal(inflater, R.layout.activity_chat_card_save, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatCardSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root that the caller must attach
    // itself.
    return inflate(inflater, null, false);
  }

  public static ActivityChatCardSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatCardSaveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatCardSaveBinding) bind(component, view, R.layout.activity_chat_card_save);
  }
}
