/*
 * Gives typed access to the twelve id-carrying views of activity_develop_tool: three TextViews
 * named btnOpenWeb, btnSave and btnTestPage, three CheckBoxes, four EditTexts, ivBack and tvInfo.
 * It also provides static factories for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_develop_tool, and each bind overload ends
 * in the base class bind with that id. Overloads called without a component use DataBindingUtil's
 * default, and the constructor assigns every final field once.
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
 * Views of activity_develop_tool.xml that have an id, one field each.
 */
public abstract class ActivityDevelopToolBinding extends ViewDataBinding {
  /**
   * The btn fields are TextViews, so any Button-only API would need a cast.
   */
  @NonNull
  public final android.widget.TextView btnOpenWeb;

  @NonNull
  public final android.widget.TextView btnSave;

  @NonNull
  public final android.widget.TextView btnTestPage;

  /**
   * The CheckBox fields expose isChecked and setChecked directly; nothing in this class reads or
   * writes their state.
   */
  @NonNull
  public final android.widget.CheckBox cbDeveloperModel;

  @NonNull
  public final android.widget.CheckBox cbGdtAd;

  @NonNull
  public final android.widget.CheckBox cbReleaseDebug;

  /**
   * The EditText fields give access to getText; this class never reads their contents.
   */
  @NonNull
  public final android.widget.EditText etChannel;

  @NonNull
  public final android.widget.EditText etDomain;

  @NonNull
  public final android.widget.EditText etTrackChannel;

  @NonNull
  public final android.widget.EditText etUrl;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvInfo;

  /**
   * Parameters follow alphabetical order, and a subclass must pass its slots in that same order.
   */
  protected ActivityDevelopToolBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnOpenWeb, android.widget.TextView btnSave, android.widget.TextView btnTestPage, android.widget.CheckBox cbDeveloperModel, android.widget.CheckBox cbGdtAd, android.widget.CheckBox cbReleaseDebug, android.widget.EditText etChannel, android.widget.EditText etDomain, android.widget.EditText etTrackChannel, android.widget.EditText etUrl, android.widget.ImageView ivBack, android.widget.TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenWeb = btnOpenWeb;
    this.btnSave = btnSave;
    this.btnTestPage = btnTestPage;
    this.cbDeveloperModel = cbDeveloperModel;
    this.cbGdtAd = cbGdtAd;
    this.cbReleaseDebug = cbReleaseDebug;
    this.etChannel = etChannel;
    this.etDomain = etDomain;
    this.etTrackChannel = etTrackChannel;
    this.etUrl = etUrl;
    this.ivBack = ivBack;
    this.tvInfo = tvInfo;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityDevelopToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDevelopToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDevelopToolBinding>inflateInternal(inflater, R.layout.activity_develop_tool, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevelopToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attaching, so the returned root is detached.
   */
  @NonNull
  public static ActivityDevelopToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDevelopToolBinding>inflateInternal(inflater, R.layout.activity_develop_tool, null, false, component);
  }

  public static ActivityDevelopToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result for activity_develop_tool to this type.
   */
  public static ActivityDevelopToolBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDevelopToolBinding) bind(component, view, R.layout.activity_develop_tool);
  }
}
