/*
 * Declares the typed holder for item_club_follow: an avatar ImageView, an EasyTextView, two
 * TextViews and one MineFollowerBean variable. The constructor and the mBean field are public, so
 * code outside the package can build a subclass or read and write the bean directly. setBean is
 * abstract, so the concrete class decides how the bean reaches the views, and writing mBean
 * directly goes around it.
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
import com.github.fendavex.EasyTextView;
import com.priretec.funverse.bean.MineFollowerBean;
import com.xmxyxl.funverse.R;

/**
 * 关注 / 粉丝列表的一条（ClubFollowAdapter）：头像、昵称、关注时间、关注按钮。
 * mBean binds the nickname (tvName); the adapter sets the rest.
 */
public abstract class ItemClubFollowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final EasyTextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * getBean returns this field as is, including any value written to it without setBean.
   */
  @Nullable
  public MineFollowerBean mBean;

  /**
   * Views arrive in this order: avatar, EasyTextView, name, time.
   */
  public ItemClubFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, EasyTextView tvFollow, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Nullable
  public MineFollowerBean getBean() {
    return mBean;
  }

  /**
   * Accepts null; the name is then cleared.
   */
  public abstract void setBean(@Nullable MineFollowerBean bean);

  @NonNull
  public static ItemClubFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClubFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClubFollowBinding>inflateInternal(inflater, R.layout.item_club_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClubFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemClubFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemClubFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from item_club_follow; the layout id selects the binding class the
    // library builds.
    return (ItemClubFollowBinding) bind(component, view, R.layout.item_club_follow);
  }
}
