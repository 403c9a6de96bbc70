/*
 * Exposes three views of dialog_quick_select_plug by id (an ImageView, a RecyclerView and a
 * TextView) and provides static inflate and bind entry points. Factories without a component use
 * the default one. There is no inflate(inflater, component) overload here, so the one-argument
 * inflate goes through the three-argument form with a null parent.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.xmxyxl.funverse.R;

/**
 * 快速选择插件弹窗（QuickSelectPlugDialog）：插件列表、关闭、保存。
 */
public abstract class DialogQuickSelectPlugBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView plugList;

  @NonNull
  public final TextView saveText;

  /**
   * Each argument comes from the subclass's slot array in the order closeIcon, plugList, saveText.
   */
  protected DialogQuickSelectPlugBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIcon, RecyclerView plugList, TextView saveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.plugList = plugList;
    this.saveText = saveText;
  }

  @NonNull
  public static DialogQuickSelectPlugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogQuickSelectPlugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQuickSelectPlugBinding>inflateInternal(inflater, R.layout.dialog_quick_select_plug, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQuickSelectPlugBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  public static DialogQuickSelectPlugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogQuickSelectPlugBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects a view inflated from this layout id; the cast narrows the general result.
    return (DialogQuickSelectPlugBinding) bind(component, view, R.layout.dialog_quick_select_plug);
  }
}
