/*
 * Holds nine id views of the home robot item layout, among them an ExoPlayer PlayerView alongside
 * image and text views. Several field names differ from the view ids the subclass looks up. To
 * find which view a field holds, trace it through the subclass constructor rather than matching by
 * name. Instances come from the inflate overloads or from bind on an existing root view, using the
 * default component when none is given.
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
 * Views of item_home_robot.xml that have an id, one field each.
 */
public abstract class ItemHomeRobotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView b;

  @NonNull
  public final android.widget.LinearLayout e;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView j;

  @NonNull
  public final android.widget.TextView tvChat;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTags;

  @NonNull
  public final android.widget.TextView tvUnlockNum;

  @NonNull
  public final com.google.android.exoplayer2.ui.PlayerView u;

  protected ItemHomeRobotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView b, android.widget.LinearLayout e, android.widget.ImageView ivAvatar, android.widget.ImageView j, android.widget.TextView tvChat, android.widget.TextView tvName, android.widget.TextView tvTags, android.widget.TextView tvUnlockNum, com.google.android.exoplayer2.ui.PlayerView u) {
    // The views are assigned after the superclass constructor returns, in the same alphabetical
    // parameter order the subclass follows.
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.e = e;
    this.ivAvatar = ivAvatar;
    this.j = j;
    this.tvChat = tvChat;
    this.tvName = tvName;
    this.tvTags = tvTags;
    this.tvUnlockNum = tvUnlockNum;
    this.u = u;
  }

  @NonNull
  public static ItemHomeRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shortcut with the default component. If attachToRoot is true, the root is added to root, but
    // the binding is still returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRobotBinding>inflateInternal(inflater, R.layout.item_home_robot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root has no LayoutParams until the caller attaches it.
    return ViewDataBinding.<ItemHomeRobotBinding>inflateInternal(inflater, R.layout.item_home_robot, null, false, component);
  }

  public static ItemHomeRobotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomeRobotBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a ViewDataBinding, which is cast here.
    return (ItemHomeRobotBinding) bind(component, view, R.layout.item_home_robot);
  }
}
