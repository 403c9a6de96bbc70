/*
 * Holds the four id'd views of one style entry in the horizontal style list: an image, a name, a
 * divider view and a selection view. Static factories inflate item_ai_style with or without a
 * parent, or bind a view already inflated from it. Each overload without a component forwards with
 * DataBindingUtil's default. The concrete subclass passes the views in once through the protected
 * constructor.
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
 * 横向风格列表的一个风格（AiStyleAdapter）。
 */
// genbind (h15)
public abstract class ItemAiStyleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * viewLine and viewSelect are plain Views, so code can only change generic properties such as
   * visibility on them.
   */
  @NonNull
  public final android.view.View viewLine;

  @NonNull
  public final android.view.View viewSelect;

  /**
   * The argument order must match the field list. Two parameters are plain View, so swapping them
   * would still compile.
   */
  protected ItemAiStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivImage, android.widget.TextView tvName, android.view.View viewLine, android.view.View viewSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.viewLine = viewLine;
    this.viewSelect = viewSelect;
  }

  @NonNull
  public static ItemAiStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the view is added to root. Otherwise a non-null root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemAiStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiStyleBinding>inflateInternal(inflater, R.layout.item_ai_style, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAiStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no layout parameters.
    return ViewDataBinding.<ItemAiStyleBinding>inflateInternal(inflater, R.layout.item_ai_style, null, false, component);
  }

  public static ItemAiStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated item_ai_style view. The cast assumes that layout maps to this type.
   */
  public static ItemAiStyleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAiStyleBinding) bind(component, view, R.layout.item_ai_style);
  }
}
