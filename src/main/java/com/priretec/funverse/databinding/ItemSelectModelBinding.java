/*
 * Gives typed access to four views of the model-choice item layout: name, subtitle and price text
 * views and a radio icon. Instances come from inflating R.layout.item_select_model or from
 * wrapping a view already inflated from it. Inflation ends in ViewDataBinding.inflateInternal and
 * binding ends in ViewDataBinding.bind, so the data binding library supplies the concrete
 * subclass. The single-argument inflate goes through the three-argument one, which adds the
 * default component.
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
import com.xmxyxl.funverse.R;

/**
 * 模型选择弹窗的一项（SelectModelDialog）：名称、副标题、价格、单选图标。
 */
public abstract class ItemSelectModelBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView radioIcon;

  /**
   * Subclasses pass the views already cast; the three TextViews must keep this order, since
   * swapping them would still compile.
   */
  protected ItemSelectModelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView subNameText, TextView priceText, ImageView radioIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.subNameText = subNameText;
    this.priceText = priceText;
    this.radioIcon = radioIcon;
  }

  @NonNull
  public static ItemSelectModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false gives layout params without attaching the view.
    return ViewDataBinding.<ItemSelectModelBinding>inflateInternal(inflater, R.layout.item_select_model, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectModelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the caller to add the returned root to a container.
    return inflate(inflater, null, false);
  }

  public static ItemSelectModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSelectModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_select_model.xml.
    return (ItemSelectModelBinding) bind(component, view, R.layout.item_select_model);
  }
}
