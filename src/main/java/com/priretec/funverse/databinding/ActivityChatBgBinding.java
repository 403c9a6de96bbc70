/*
 * Holds final references to nine views of R.layout.activity_chat_bg, two ImageViews, five
 * TextViews, a LinearLayout and a RecyclerView, assigned once by the protected constructor. The
 * inflate overloads fill in a null parent, no attachment or DataBindingUtil's default component
 * before calling ViewDataBinding.inflateInternal for this layout, and the bind overloads attach to
 * a view already inflated from it.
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
 * 聊天背景（角色装扮）页（ChatBgActivity）：大图预览、解锁条件、背景列表、解锁/更换按钮。
 */
public abstract class ActivityChatBgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView centerAvatar;

  @NonNull
  public final TextView centerBtn;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final TextView lockCondition;

  @NonNull
  public final TextView lockTag;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView unlockBtn;

  /**
   * Five TextView parameters are interleaved with other types; since arguments bind by position,
   * swapping two of them compiles but exchanges, for example, centerBtn and unlockBtn.
   */
  protected ActivityChatBgBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backBtn, ImageView centerAvatar, TextView centerBtn, LinearLayout lockLayout, TextView lockCondition, TextView lockTag, TextView emptyView, RecyclerView recyclerView, TextView unlockBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.centerAvatar = centerAvatar;
    this.centerBtn = centerBtn;
    this.lockLayout = lockLayout;
    this.lockCondition = lockCondition;
    this.lockTag = lockTag;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.unlockBtn = unlockBtn;
  }

  @NonNull
  public static ActivityChatBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBgBinding>inflateInternal(inflater, R.layout.activity_chat_bg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChatBgBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component; if the view already has a binding stored on it,
    // bind returns that object rather than a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatBgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatBgBinding) bind(component, view, R.layout.activity_chat_bg);
  }
}
