/*
 * Gives typed access to eight views of activity_ai_robot_material_library: an ImageView, a
 * LinearLayout, a RecyclerView and five TextViews. The inflate overloads all reach inflateInternal
 * with this layout id, adding DataBindingUtil's default component when the caller passes none. The
 * bind overloads attach to an existing tree from the same layout. The constructor stores the views
 * exactly as the subclass gives them.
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
 * 素材库（AiRobotMaterialLibraryActivity）。
 */
// genbind (h15)
public abstract class ActivityAiRobotMaterialLibraryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llTabs;

  /**
   * Empty until code elsewhere sets an adapter and layout manager on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMaterial;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @NonNull
  public final android.widget.TextView tvTabImage;

  @NonNull
  public final android.widget.TextView tvTabVideo;

  @NonNull
  public final android.widget.TextView tvUse;

  /**
   * Five of the eight parameters are TextViews. tvTabImage and tvTabVideo sit next to each other
   * here but come in reverse slot order in the subclass, an easy swap to miss.
   */
  protected ActivityAiRobotMaterialLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.LinearLayout llTabs, androidx.recyclerview.widget.RecyclerView rvMaterial, android.widget.TextView tvDelete, android.widget.TextView tvEmpty, android.widget.TextView tvTabImage, android.widget.TextView tvTabVideo, android.widget.TextView tvUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llTabs = llTabs;
    this.rvMaterial = rvMaterial;
    this.tvDelete = tvDelete;
    this.tvEmpty = tvEmpty;
    this.tvTabImage = tvTabImage;
    this.tvTabVideo = tvTabVideo;
    this.tvUse = tvUse;
  }

  @NonNull
  public static ActivityAiRobotMaterialLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiRobotMaterialLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, but the binding returned is still for the
    // layout's own top view.
    return ViewDataBinding.<ActivityAiRobotMaterialLibraryBinding>inflateInternal(inflater, R.layout.activity_ai_robot_material_library, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiRobotMaterialLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiRobotMaterialLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiRobotMaterialLibraryBinding>inflateInternal(inflater, R.layout.activity_ai_robot_material_library, null, false, component);
  }

  public static ActivityAiRobotMaterialLibraryBinding bind(@NonNull View view) {
    // Falls back to the app-wide default component, as the one-argument inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiRobotMaterialLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the view gets, so the cast relies on the view
    // coming from this layout.
    return (ActivityAiRobotMaterialLibraryBinding) bind(component, view, R.layout.activity_ai_robot_material_library);
  }
}
