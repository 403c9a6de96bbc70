/*
 * Exposes the views with ids in activity_club_create as public fields. These are a back button and
 * publish text, a content EditText with a counter, an image RecyclerView, and a card container
 * with a close button and two card layouts. One card has an avatar, name and description; the
 * other has a RippleChartView with name, device and time texts. No variables are declared, so
 * content and visibility are set on the fields directly. The static inflate and bind methods
 * resolve through the data binding library with this layout id, and the library-created subclass
 * passes every view to the protected constructor.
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
 * 发布动态（ClubCreateActivity）：正文、图片格、角色 / 涟漪卡片。
 */
public abstract class ActivityClubCreateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvPublish;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.TextView tvCount;

  /**
   * The binding attaches no adapter or layout manager; whoever holds the binding must supply them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImages;

  @NonNull
  public final android.widget.LinearLayout llCard;

  @NonNull
  public final android.widget.ImageView ivCardClose;

  @NonNull
  public final android.widget.LinearLayout llRobotCard;

  @NonNull
  public final android.widget.ImageView ivRobotAvatar;

  @NonNull
  public final android.widget.TextView tvRobotName;

  @NonNull
  public final android.widget.TextView tvRobotDesc;

  @NonNull
  public final android.widget.LinearLayout llRippleCard;

  /**
   * App custom view; the subclass casts slot 13 to this class, so the layout must declare it for
   * this id.
   */
  @NonNull
  public final com.priretec.funverse.view.RippleChartView vRipple;

  @NonNull
  public final android.widget.TextView tvRippleName;

  @NonNull
  public final android.widget.TextView tvRippleDevice;

  @NonNull
  public final android.widget.TextView tvRippleTime;

  /**
   * Sixteen views arrive in the same order as slots 1 to 16 of the subclass's id table.
   */
  protected ActivityClubCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.TextView tvPublish,
      android.widget.EditText etContent,
      android.widget.TextView tvCount,
      androidx.recyclerview.widget.RecyclerView rvImages,
      android.widget.LinearLayout llCard,
      android.widget.ImageView ivCardClose,
      android.widget.LinearLayout llRobotCard,
      android.widget.ImageView ivRobotAvatar,
      android.widget.TextView tvRobotName,
      android.widget.TextView tvRobotDesc,
      android.widget.LinearLayout llRippleCard,
      com.priretec.funverse.view.RippleChartView vRipple,
      android.widget.TextView tvRippleName,
      android.widget.TextView tvRippleDevice,
      android.widget.TextView tvRippleTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvPublish = tvPublish;
    this.etContent = etContent;
    this.tvCount = tvCount;
    this.rvImages = rvImages;
    this.llCard = llCard;
    this.ivCardClose = ivCardClose;
    this.llRobotCard = llRobotCard;
    this.ivRobotAvatar = ivRobotAvatar;
    this.tvRobotName = tvRobotName;
    this.tvRobotDesc = tvRobotDesc;
    this.llRippleCard = llRippleCard;
    this.vRipple = vRipple;
    this.tvRippleName = tvRippleName;
    this.tvRippleDevice = tvRippleDevice;
    this.tvRippleTime = tvRippleTime;
  }

  @NonNull
  public static ActivityClubCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClubCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; with attachToRoot true the view is also added to root.
    return ViewDataBinding.<ActivityClubCreateBinding>inflateInternal(inflater, R.layout.activity_club_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClubCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityClubCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityClubCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding for the given layout id.
    return (ActivityClubCreateBinding) bind(component, view, R.layout.activity_club_create);
  }
}
