/*
 * Declares the view references and static factories for a club moment card inflated from
 * item_club_recommend. The card includes a nested LayoutClubRippleBinding, held as a child binding
 * rather than a plain view. Every inflate and bind overload routes to the library's
 * inflateInternal or bind with that layout id, and uses the default component when none is given.
 * The concrete subclass supplies every view and implements setItem. mItem keeps the bound
 * MomentBean for getItem.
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
import com.github.fendavex.EasyTextView;
import com.priretec.funverse.bean.MomentBean;
import com.xmxyxl.funverse.R;

/**
 * 一条俱乐部动态（ClubRecommendAdapter 的条目，也是动态详情页的页头）。
 * mItem binds the author's nickname (tvName) and the text (tvContent); the rest is set in code.
 */
public abstract class ItemClubRecommendBinding extends ViewDataBinding {
  /**
   * Ripple card, shown for relation_type "2".
   */
  @NonNull
  public final LayoutClubRippleBinding includeRipple;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  /**
   * Inline comment preview.
   */
  @NonNull
  public final LinearLayout llComments;

  /**
   * The author's badge icons.
   */
  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final EasyTextView tvFollow;

  @NonNull
  public final TextView tvName;

  /**
   * "N 人点赞".
   */
  @NonNull
  public final TextView tvSuperCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Set only through the subclass's setItem; it is null until then.
   */
  @Nullable
  public MomentBean mItem;

  /**
   * includeRipple arrives as a whole child binding, so the ripple card's own views are reached
   * through it and not through this class.
   */
  public ItemClubRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutClubRippleBinding includeRipple, ImageView ivAvatar, ImageView ivCollect, ImageView ivComment, ImageView ivLike, LinearLayout llComments, RecyclerView rvIcons, RecyclerView rvImages, TextView tvCollectCount, TextView tvCommentCount, TextView tvContent, EasyTextView tvFollow, TextView tvName, TextView tvSuperCount, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeRipple = includeRipple;
    this.ivAvatar = ivAvatar;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.llComments = llComments;
    this.rvIcons = rvIcons;
    this.rvImages = rvImages;
    this.tvCollectCount = tvCollectCount;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvSuperCount = tvSuperCount;
    this.tvTime = tvTime;
  }

  @Nullable
  public MomentBean getItem() {
    return mItem;
  }

  /**
   * Accepts null; the name and text are then cleared.
   */
  public abstract void setItem(@Nullable MomentBean item);

  @NonNull
  public static ItemClubRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component when none is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClubRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the layout id fixing the result type.
    return ViewDataBinding.<ItemClubRecommendBinding>inflateInternal(inflater, R.layout.item_club_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClubRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ItemClubRecommendBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemClubRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_club_recommend for the cast to hold.
    return (ItemClubRecommendBinding) bind(component, view, R.layout.item_club_recommend);
  }
}
