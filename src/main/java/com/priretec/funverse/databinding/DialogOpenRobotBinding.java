/*
 * Declares the abstract binding for the dialog_open_robot layout. It exposes close and confirm
 * text views and five pairs of fields, one ImageView and one custom text view each, for the story,
 * tag, level, mode and agree rows. The subclass finds these twelve views by id and passes them to
 * the protected constructor. The inflate methods inflate R.layout.dialog_open_robot through
 * ViewDataBinding.inflateInternal, filling in a null parent, no attaching or the default component
 * when those are omitted. bind wraps an existing root view of that layout.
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
 * 开通 AI（OpenRobotDialog）。
 */
// genbind (h15)
public abstract class DialogOpenRobotBinding extends ViewDataBinding {
  /**
   * The two action buttons are plain TextViews.
   */
  @NonNull
  public final android.widget.TextView btnClose;

  @NonNull
  public final android.widget.TextView btnConfirm;

  /**
   * The five ImageView fields (ivAgree, ivLevel, ivMode, ivStory, ivTag) each share a suffix with
   * one of the five text view fields below.
   */
  @NonNull
  public final android.widget.ImageView ivAgree;

  @NonNull
  public final android.widget.ImageView ivLevel;

  @NonNull
  public final android.widget.ImageView ivMode;

  @NonNull
  public final android.widget.ImageView ivStory;

  @NonNull
  public final android.widget.ImageView ivTag;

  /**
   * These text fields use the com.github.fendavex.EasyTextView class, not TextView, so the
   * subclass casts their slots to that type.
   */
  @NonNull
  public final com.github.fendavex.EasyTextView tvAgree;

  @NonNull
  public final com.github.fendavex.EasyTextView tvLevel;

  @NonNull
  public final com.github.fendavex.EasyTextView tvMode;

  @NonNull
  public final com.github.fendavex.EasyTextView tvStory;

  @NonNull
  public final com.github.fendavex.EasyTextView tvTag;

  /**
   * The twelve views must come in this order: the two buttons, the five images, then the five text
   * views, each group sorted by name.
   */
  protected DialogOpenRobotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnClose, android.widget.TextView btnConfirm, android.widget.ImageView ivAgree, android.widget.ImageView ivLevel, android.widget.ImageView ivMode, android.widget.ImageView ivStory, android.widget.ImageView ivTag, com.github.fendavex.EasyTextView tvAgree, com.github.fendavex.EasyTextView tvLevel, com.github.fendavex.EasyTextView tvMode, com.github.fendavex.EasyTextView tvStory, com.github.fendavex.EasyTextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.ivAgree = ivAgree;
    this.ivLevel = ivLevel;
    this.ivMode = ivMode;
    this.ivStory = ivStory;
    this.ivTag = ivTag;
    this.tvAgree = tvAgree;
    this.tvLevel = tvLevel;
    this.tvMode = tvMode;
    this.tvStory = tvStory;
    this.tvTag = tvTag;
  }

  @NonNull
  public static DialogOpenRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOpenRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root as well as returned.
    return ViewDataBinding.<DialogOpenRobotBinding>inflateInternal(inflater, R.layout.dialog_open_robot, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOpenRobotBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload below with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOpenRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view wherever it is shown.
    return ViewDataBinding.<DialogOpenRobotBinding>inflateInternal(inflater, R.layout.dialog_open_robot, null, false, component);
  }

  public static DialogOpenRobotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogOpenRobotBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for R.layout.dialog_open_robot.
    return (DialogOpenRobotBinding) bind(component, view, R.layout.dialog_open_robot);
  }
}
