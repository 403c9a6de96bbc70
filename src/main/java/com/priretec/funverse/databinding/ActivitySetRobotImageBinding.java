/*
 * Abstract binding for layout activity_set_robot_image that gives typed, final access to its nine
 * id'd views, among them an EditText, a FrameLayout and a RecyclerView. Field values come only
 * through the protected constructor, which the generated subclass calls with views taken from its
 * bindings array. The static inflate methods create the layout via inflateInternal, and bind wraps
 * a view already inflated from it. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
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
 * 角色建模（SetRobotImageActivity）。
 */
// genbind (h15)
public abstract class ActivitySetRobotImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etPrompt;

  @NonNull
  public final android.widget.FrameLayout flPhoto;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivPhoto;

  /**
   * Typed as RecyclerView, so the layout must use that class or a subclass for this id, or the
   * cast in the subclass constructor throws ClassCastException.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStyle;

  @NonNull
  public final android.widget.TextView tvAllStyle;

  @NonNull
  public final android.widget.TextView tvGenerate;

  @NonNull
  public final android.widget.TextView tvPageTitle;

  @NonNull
  public final android.widget.TextView tvPhotoHint;

  /**
   * Parameter order follows the field names alphabetically; the subclass maps them, for example
   * etPrompt from slot 8 and flPhoto from slot 3.
   */
  protected ActivitySetRobotImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etPrompt, android.widget.FrameLayout flPhoto, android.widget.ImageView ivBack, android.widget.ImageView ivPhoto, androidx.recyclerview.widget.RecyclerView rvStyle, android.widget.TextView tvAllStyle, android.widget.TextView tvGenerate, android.widget.TextView tvPageTitle, android.widget.TextView tvPhotoHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrompt = etPrompt;
    this.flPhoto = flPhoto;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.rvStyle = rvStyle;
    this.tvAllStyle = tvAllStyle;
    this.tvGenerate = tvGenerate;
    this.tvPageTitle = tvPageTitle;
    this.tvPhotoHint = tvPhotoHint;
  }

  @NonNull
  public static ActivitySetRobotImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetRobotImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetRobotImageBinding>inflateInternal(inflater, R.layout.activity_set_robot_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetRobotImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetRobotImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root's layout_ attributes have no parent
    // to resolve against and the caller attaches the view.
    return ViewDataBinding.<ActivitySetRobotImageBinding>inflateInternal(inflater, R.layout.activity_set_robot_image, null, false, component);
  }

  public static ActivitySetRobotImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind; view is expected to be the root of
   * activity_set_robot_image.
   */
  public static ActivitySetRobotImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetRobotImageBinding) bind(component, view, R.layout.activity_set_robot_image);
  }
}
