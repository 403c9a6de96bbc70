/*
 * Gives typed access to the message tab layout's views. These are three tab labels, the chat page
 * with three clickable rows and their message and count TextViews, a refreshable chat list with an
 * empty-state text, the included activity page as its own binding, and the flNotice container.
 * Static factories inflate fragment_tab_message or bind an existing tree of it. The concrete
 * subclass supplies every field through the constructor.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmxyxl.funverse.R;

/**
 * 消息 tab（MessageFragment）：聊天 / 活动 / 通知三个分类。
 * 聊天页：互动入口（评论和回复、点赞和收藏、新增关注）与会话列表；活动页：included fragment_message_activity；
 * 通知页：flNotice holds NoticeFragment.
 */
public abstract class FragmentTabMessageBinding extends ViewDataBinding {
  /**
   * 活动页
   */
  @NonNull
  public final FragmentMessageActivityBinding activityPage;

  @NonNull
  public final LinearLayout clComment;

  @NonNull
  public final LinearLayout clFollow;

  @NonNull
  public final LinearLayout clLike;

  @NonNull
  public final FrameLayout flNotice;

  /**
   * 聊天页
   */
  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final SmartRefreshLayout srlChat;

  @NonNull
  public final TextView tvChatEmpty;

  @NonNull
  public final TextView tvCommentMsg;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvFollowMsg;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvLikeMsg;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvTabActivity;

  @NonNull
  public final TextView tvTabChat;

  @NonNull
  public final TextView tvTabNotice;

  /**
   * Twenty-one parameters; the eighteen view arguments must follow field order. Ten are TextViews
   * and four are LinearLayouts, so a swapped pair would compile and land in the wrong fields.
   */
  public FragmentTabMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentMessageActivityBinding activityPage, LinearLayout clComment, LinearLayout clFollow, LinearLayout clLike, FrameLayout flNotice, LinearLayout llChat, RecyclerView rvChat, SmartRefreshLayout srlChat, TextView tvChatEmpty, TextView tvCommentMsg, TextView tvCommentNum, TextView tvFollowMsg, TextView tvFollowNum, TextView tvLikeMsg, TextView tvLikeNum, TextView tvTabActivity, TextView tvTabChat, TextView tvTabNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityPage = activityPage;
    this.clComment = clComment;
    this.clFollow = clFollow;
    this.clLike = clLike;
    this.flNotice = flNotice;
    this.llChat = llChat;
    this.rvChat = rvChat;
    this.srlChat = srlChat;
    this.tvChatEmpty = tvChatEmpty;
    this.tvCommentMsg = tvCommentMsg;
    this.tvCommentNum = tvCommentNum;
    this.tvFollowMsg = tvFollowMsg;
    this.tvFollowNum = tvFollowNum;
    this.tvLikeMsg = tvLikeMsg;
    this.tvLikeNum = tvLikeNum;
    this.tvTabActivity = tvTabActivity;
    this.tvTabChat = tvTabChat;
    this.tvTabNotice = tvTabNotice;
  }

  @NonNull
  public static FragmentTabMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the one-argument inflate below reaches this same method with a
    // null parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds this layout's concrete binding, so every field, including the nested
    // activityPage binding, is set on return.
    return ViewDataBinding.<FragmentTabMessageBinding>inflateInternal(inflater, R.layout.fragment_tab_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the root view to a container.
    return inflate(inflater, null, false);
  }

  public static FragmentTabMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general result. The view must be the root of a fragment_tab_message tree.
    return (FragmentTabMessageBinding) bind(component, view, R.layout.fragment_tab_message);
  }
}
