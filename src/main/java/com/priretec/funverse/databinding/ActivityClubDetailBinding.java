/*
 * Gives typed access to the six views with ids in activity_club_detail: back and menu buttons, a
 * comment RecyclerView, a RipplePlayView, an input LinearLayout and an EditText. No variables are
 * declared, so everything shown is set through these fields. The static inflate and bind overloads
 * forward to the data binding library with this layout id, and the library's subclass supplies
 * each view to the protected constructor.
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
 * 动态详情页（ClubDetailActivity）：顶栏、评论列表（页头为 item_club_recommend）、摇球播放、评论输入。
 */
public abstract class ActivityClubDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivMenu;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvComments;

  /**
   * App custom view; the subclass casts slot 4 to this class.
   */
  @NonNull
  public final com.priretec.funverse.view.RipplePlayView vRipplePlay;

  @NonNull
  public final android.widget.LinearLayout llInput;

  @NonNull
  public final android.widget.EditText etContent;

  /**
   * Parameter order matches slots 1 to 6 of the subclass's id table.
   */
  protected ActivityClubDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivMenu,
      androidx.recyclerview.widget.RecyclerView rvComments,
      com.priretec.funverse.view.RipplePlayView vRipplePlay,
      android.widget.LinearLayout llInput,
      android.widget.EditText etContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.rvComments = rvComments;
    this.vRipplePlay = vRipplePlay;
    this.llInput = llInput;
    this.etContent = etContent;
  }

  @NonNull
  public static ActivityClubDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClubDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; with attachToRoot true the view is also added to root.
    return ViewDataBinding.<ActivityClubDetailBinding>inflateInternal(inflater, R.layout.activity_club_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityClubDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityClubDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding for the given layout id.
    return (ActivityClubDetailBinding) bind(component, view, R.layout.activity_club_detail);
  }
}
