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
 * 生成形象（RobotImageStatusActivity）。u = confirm, h = result image, i = download, m / v = failed state and its reason, p = pending state, s = image list, b = recreate, g = back, j = close, t = creation step, x = style name, y = prompt.
 */
// genbind (h15)
public abstract class ActivityImgRobotStatusBinding extends ViewDataBinding {
  /**
   * View id tvRecreate.
   */
  @NonNull
  public final android.widget.TextView b;

  /**
   * View id ivBack.
   */
  @NonNull
  public final android.widget.ImageView g;

  /**
   * View id ivResult.
   */
  @NonNull
  public final android.widget.ImageView h;

  /**
   * View id ivDownload.
   */
  @NonNull
  public final android.widget.ImageView i;

  /**
   * View id tvClose.
   */
  @NonNull
  public final android.widget.TextView j;

  /**
   * View id llFailed.
   */
  @NonNull
  public final android.widget.LinearLayout m;

  /**
   * View id tvPending.
   */
  @NonNull
  public final android.widget.TextView p;

  /**
   * View id rvImages.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView s;

  /**
   * View id tvStep.
   */
  @NonNull
  public final android.widget.TextView t;

  /**
   * View id tvConfirm.
   */
  @NonNull
  public final android.widget.TextView u;

  /**
   * View id tvFailReason.
   */
  @NonNull
  public final android.widget.TextView v;

  /**
   * View id tvStyleName.
   */
  @NonNull
  public final android.widget.TextView x;

  /**
   * View id tvPrompt.
   */
  @NonNull
  public final android.widget.TextView y;

  protected ActivityImgRobotStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView b, android.widget.ImageView g, android.widget.ImageView h, android.widget.ImageView i, android.widget.TextView j, android.widget.LinearLayout m, android.widget.TextView p, androidx.recyclerview.widget.RecyclerView s, android.widget.TextView t, android.widget.TextView u, android.widget.TextView v, android.widget.TextView x, android.widget.TextView y) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.m = m;
    this.p = p;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.x = x;
    this.y = y;
  }

  @NonNull
  public static ActivityImgRobotStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImgRobotStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImgRobotStatusBinding>inflateInternal(inflater, R.layout.activity_img_robot_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImgRobotStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImgRobotStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityImgRobotStatusBinding>inflateInternal(inflater, R.layout.activity_img_robot_status, null, false, component);
  }

  public static ActivityImgRobotStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityImgRobotStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImgRobotStatusBinding) bind(component, view, R.layout.activity_img_robot_status);
  }
}
