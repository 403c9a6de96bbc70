/*
 * Holds the eight id'd views of the my robot layout: a robot list, a card with an image, name and
 * intro text, the tvDetail and tvChat texts, and tvEmpty. Its static factories inflate
 * fragment_my_robot or wrap an existing root. When no component is given they use
 * DataBindingUtil's default.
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
 * Views of fragment_my_robot.xml that have an id, one field each.
 */
public abstract class FragmentMyRobotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivRobotImage;

  @NonNull
  public final android.widget.LinearLayout llRobotCard;

  /**
   * This class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMyRobot;

  @NonNull
  public final android.widget.TextView tvChat;

  @NonNull
  public final android.widget.TextView tvDetail;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @NonNull
  public final android.widget.TextView tvRobotIntro;

  @NonNull
  public final android.widget.TextView tvRobotName;

  /**
   * Arguments come in alphabetical field order, not layout order, so any subclass must cast each
   * slot to the matching position.
   */
  protected FragmentMyRobotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivRobotImage, android.widget.LinearLayout llRobotCard, androidx.recyclerview.widget.RecyclerView rvMyRobot, android.widget.TextView tvChat, android.widget.TextView tvDetail, android.widget.TextView tvEmpty, android.widget.TextView tvRobotIntro, android.widget.TextView tvRobotName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRobotImage = ivRobotImage;
    this.llRobotCard = llRobotCard;
    this.rvMyRobot = rvMyRobot;
    this.tvChat = tvChat;
    this.tvDetail = tvDetail;
    this.tvEmpty = tvEmpty;
    this.tvRobotIntro = tvRobotIntro;
    this.tvRobotName = tvRobotName;
  }

  @NonNull
  public static FragmentMyRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, and the layout id fixes which XML is inflated.
    return ViewDataBinding.<FragmentMyRobotBinding>inflateInternal(inflater, R.layout.fragment_my_robot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and attaching it is left to the
    // caller.
    return ViewDataBinding.<FragmentMyRobotBinding>inflateInternal(inflater, R.layout.fragment_my_robot, null, false, component);
  }

  public static FragmentMyRobotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyRobotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_my_robot.
    return (FragmentMyRobotBinding) bind(component, view, R.layout.fragment_my_robot);
  }
}
