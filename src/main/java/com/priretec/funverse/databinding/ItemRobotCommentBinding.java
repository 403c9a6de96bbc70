/*
 * Exposes eleven views of the item_robot_comment layout as final fields: two ImageViews, a
 * RecyclerView named rvReplies and eight TextViews. Static factories either inflate
 * item_robot_comment or wrap an existing view. Each inflate overload ends in inflateInternal and
 * each bind overload ends in the base bind, both with R.layout.item_robot_comment; overloads
 * without a component take DataBindingUtil.getDefaultComponent(). The concrete subclass fills the
 * fields through the protected constructor.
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
 * 一条机器人评论（RobotCommentAdapter reads the views by id through its holder）。
 */
// genbind (h15)
public abstract class ItemRobotCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivLike;

  /**
   * This is the one RecyclerView field; nothing in the binding gives it an adapter or a layout
   * manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReplies;

  @NonNull
  public final android.widget.TextView tvCollapse;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvLikeCount;

  @NonNull
  public final android.widget.TextView tvLoadMore;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvReply;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Parameters follow alphabetical field order, not layout order. With eight TextView parameters,
   * a misplaced argument in the subclass call would compile and could put tvReply's view into
   * tvTime.
   */
  protected ItemRobotCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivAvatar, android.widget.ImageView ivLike, androidx.recyclerview.widget.RecyclerView rvReplies, android.widget.TextView tvCollapse, android.widget.TextView tvContent, android.widget.TextView tvDelete, android.widget.TextView tvLikeCount, android.widget.TextView tvLoadMore, android.widget.TextView tvName, android.widget.TextView tvReply, android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.rvReplies = rvReplies;
    this.tvCollapse = tvCollapse;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvLikeCount = tvLikeCount;
    this.tvLoadMore = tvLoadMore;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemRobotCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRobotCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ItemRobotCommentBinding>inflateInternal(inflater, R.layout.item_robot_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRobotCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRobotCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemRobotCommentBinding>inflateInternal(inflater, R.layout.item_robot_comment, null, false, component);
  }

  public static ItemRobotCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRobotCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_robot_comment inflation, because the base bind
    // resolves the binding from that layout id.
    return (ItemRobotCommentBinding) bind(component, view, R.layout.item_robot_comment);
  }
}
