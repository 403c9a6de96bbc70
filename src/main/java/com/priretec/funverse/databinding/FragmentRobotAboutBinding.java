/*
 * Holds the eight id'd views of the robot about layout: a tag list with its title text, and text
 * views for introduction, description, relation, scene, prologue and voice. Its factories inflate
 * fragment_robot_about or wrap an existing root. Overloads without a component use
 * DataBindingUtil's default one, and those without a parent return a detached root.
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
 * 机器人详情页“关于”标签（RobotAboutFragment）。
 */
// genbind (h15)
public abstract class FragmentRobotAboutBinding extends ViewDataBinding {
  /**
   * This is the only list here, and nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTags;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvIntroduction;

  @NonNull
  public final android.widget.TextView tvPrologue;

  @NonNull
  public final android.widget.TextView tvRelation;

  @NonNull
  public final android.widget.TextView tvScene;

  @NonNull
  public final android.widget.TextView tvTagsTitle;

  @NonNull
  public final android.widget.TextView tvVoice;

  /**
   * Parameters follow alphabetical field order, rvTags first and tvVoice last, which is not the
   * order of the slots the subclass passes in.
   */
  protected FragmentRobotAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvTags, android.widget.TextView tvDescription, android.widget.TextView tvIntroduction, android.widget.TextView tvPrologue, android.widget.TextView tvRelation, android.widget.TextView tvScene, android.widget.TextView tvTagsTitle, android.widget.TextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTags = rvTags;
    this.tvDescription = tvDescription;
    this.tvIntroduction = tvIntroduction;
    this.tvPrologue = tvPrologue;
    this.tvRelation = tvRelation;
    this.tvScene = tvScene;
    this.tvTagsTitle = tvTagsTitle;
    this.tvVoice = tvVoice;
  }

  @NonNull
  public static FragmentRobotAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRobotAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, and the layout id decides which XML inflateInternal
    // inflates and binds.
    return ViewDataBinding.<FragmentRobotAboutBinding>inflateInternal(inflater, R.layout.fragment_robot_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRobotAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRobotAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root is not attached and is inflated without parent
    // layout params.
    return ViewDataBinding.<FragmentRobotAboutBinding>inflateInternal(inflater, R.layout.fragment_robot_about, null, false, component);
  }

  public static FragmentRobotAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRobotAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_robot_about.
    return (FragmentRobotAboutBinding) bind(component, view, R.layout.fragment_robot_about);
  }
}
