/*
 * Declares the unlock screen's binding: a back button, a list, an empty-state text and two tab
 * texts, each set once by the constructor, plus static factories that inflate activity_unlock or
 * wrap a view inflated from it. The shorter overloads forward to the four-argument inflate or the
 * two-argument bind, adding the default binding component, or a null parent with false for
 * attachment.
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
 * 我的解锁（UnlockActivity）。
 */
// genbind (h15)
public abstract class ActivityUnlockBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvUnlock;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @NonNull
  public final android.widget.TextView tvTabRobot;

  @NonNull
  public final android.widget.TextView tvTabStory;

  /**
   * Fields are filled in the parameter order ivBack, rvUnlock, tvEmpty, tvTabRobot, tvTabStory.
   * The two tab texts share a type, so passing them swapped compiles but points each field at the
   * other tab.
   */
  protected ActivityUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView rvUnlock, android.widget.TextView tvEmpty, android.widget.TextView tvTabRobot, android.widget.TextView tvTabStory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvUnlock = rvUnlock;
    this.tvEmpty = tvEmpty;
    this.tvTabRobot = tvTabRobot;
    this.tvTabStory = tvTabStory;
  }

  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; attachToRoot decides whether the
    // new tree is added to root or only takes layout params from it.
    return ViewDataBinding.<ActivityUnlockBinding>inflateInternal(inflater, R.layout.activity_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnlockBinding>inflateInternal(inflater, R.layout.activity_unlock, null, false, component);
  }

  public static ActivityUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_unlock.
    return (ActivityUnlockBinding) bind(component, view, R.layout.activity_unlock);
  }
}
