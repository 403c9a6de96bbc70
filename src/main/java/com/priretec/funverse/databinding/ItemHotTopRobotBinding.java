/*
 * Holds eight id views of the hot top robot item layout, plus a nullable AiRobotBean variable
 * named item. The abstract setItem leaves storing and applying the bean to the concrete subclass.
 * getItem only reads back the protected mItem field. Instances come from the inflate overloads or
 * from bind on an already inflated view. Each uses the default component when none is given.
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
 * Views of item_hot_top_robot.xml that have an id, one field each.
 */
public abstract class ItemHotTopRobotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView avatarImage;

  @NonNull
  public final android.view.View clickView;

  @NonNull
  public final android.widget.TextView collectNumText;

  @NonNull
  public final android.widget.TextView commentNumText;

  @NonNull
  public final android.widget.ImageView headerImage;

  @NonNull
  public final android.widget.TextView nickNameText;

  @NonNull
  public final android.widget.TextView officialText;

  @NonNull
  public final android.widget.TextView unlockNumText;

  /**
   * Stays null until a subclass assigns it. getItem hands back whatever is here, so callers must
   * handle null.
   */
  @Nullable
  protected com.priretec.funverse.bean.AiRobotBean mItem;

  protected ItemHotTopRobotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView avatarImage, android.view.View clickView, android.widget.TextView collectNumText, android.widget.TextView commentNumText, android.widget.ImageView headerImage, android.widget.TextView nickNameText, android.widget.TextView officialText, android.widget.TextView unlockNumText) {
    // The superclass keeps the component and root; the eight views are stored after it returns.
    // mItem is not set here.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.clickView = clickView;
    this.collectNumText = collectNumText;
    this.commentNumText = commentNumText;
    this.headerImage = headerImage;
    this.nickNameText = nickNameText;
    this.officialText = officialText;
    this.unlockNumText = unlockNumText;
  }

  /**
   * Abstract, so each concrete subclass decides how the bean reaches mItem and the views. The
   * annotation allows null.
   */
  public abstract void setItem(@Nullable com.priretec.funverse.bean.AiRobotBean item);

  @Nullable
  public com.priretec.funverse.bean.AiRobotBean getItem() {
    // Only reads the field; it neither triggers a rebind nor changes any view.
    return mItem;
  }

  @NonNull
  public static ItemHotTopRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. If attachToRoot is true, the root joins
    // root, but the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotTopRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotTopRobotBinding>inflateInternal(inflater, R.layout.item_hot_top_robot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotTopRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotTopRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root has no LayoutParams until a caller adds it to a
    // ViewGroup.
    return ViewDataBinding.<ItemHotTopRobotBinding>inflateInternal(inflater, R.layout.item_hot_top_robot, null, false, component);
  }

  public static ItemHotTopRobotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHotTopRobotBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind yields a plain ViewDataBinding, which is cast to this type. A binding
    // obtained this way still starts with no item set.
    return (ItemHotTopRobotBinding) bind(component, view, R.layout.item_hot_top_robot);
  }
}
