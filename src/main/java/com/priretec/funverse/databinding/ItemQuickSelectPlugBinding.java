/*
 * Base data binding class for one quick-select row. It exposes the item container, the icon, the
 * description and the name. Both static inflate overloads inflate item_quick_select_plug through
 * ViewDataBinding.inflateInternal.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public abstract class ItemQuickSelectPlugBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  /**
   * Parameters use the layout's snake-case id meanings under other names: ivSelect is stored as
   * iconView and tvDescription as descText.
   */
  public ItemQuickSelectPlugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView ivSelect, TextView tvDescription, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.iconView = ivSelect;
    this.descText = tvDescription;
    this.nameText = tvName;
  }

  @NonNull
  public static ItemQuickSelectPlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the process-wide default DataBindingComponent is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuickSelectPlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated row to root only when attachToRoot is true.
    return ViewDataBinding.<ItemQuickSelectPlugBinding>inflateInternal(inflater, R.layout.item_quick_select_plug, root, attachToRoot, component);
  }
}
