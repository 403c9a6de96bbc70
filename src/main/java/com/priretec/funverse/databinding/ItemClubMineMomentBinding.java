/*
 * Declares the view references and static factories for a row inflated from item_club_mine_moment.
 * Every inflate and bind overload ends in the library's inflateInternal or bind with that layout
 * id, and uses the default component when none is given. The concrete subclass supplies all eight
 * views through the constructor and implements setItem. mItem holds the MomentBean it was given,
 * and getItem reads it back.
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
import com.priretec.funverse.bean.MomentBean;
import com.xmxyxl.funverse.R;

/**
 * “我的”页动态列表的一条（ClubMineMomentAdapter）。mItem binds the text (tvContent).
 */
public abstract class ItemClubMineMomentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Written only by the subclass's setItem, so it is null until the first setItem call.
   */
  @Nullable
  public MomentBean mItem;

  /**
   * The subclass constructor hands in every view, cast from the array mapped out of the inflated
   * layout.
   */
  public ItemClubMineMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLike, ImageView ivStar, RecyclerView rvImages, TextView tvCommentCount, TextView tvContent, TextView tvLikeCount, TextView tvStarCount, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLike = ivLike;
    this.ivStar = ivStar;
    this.rvImages = rvImages;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvStarCount = tvStarCount;
    this.tvTime = tvTime;
  }

  @Nullable
  public MomentBean getItem() {
    return mItem;
  }

  /**
   * Accepts null; the text is then cleared.
   */
  public abstract void setItem(@Nullable MomentBean item);

  @NonNull
  public static ItemClubMineMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the library's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClubMineMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this one; the layout id ties the result to this binding type.
    return ViewDataBinding.<ItemClubMineMomentBinding>inflateInternal(inflater, R.layout.item_club_mine_moment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClubMineMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach through the overload above, so the caller adds the row to
    // a parent later.
    return inflate(inflater, null, false);
  }

  public static ItemClubMineMomentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemClubMineMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_club_mine_moment for the cast to this type to hold.
    return (ItemClubMineMomentBinding) bind(component, view, R.layout.item_club_mine_moment);
  }
}
