/*
 * Abstract binding for R.layout.item_play_command holding one TextView, nameText. It has three
 * inflate overloads and two bind overloads, all ending in ViewDataBinding calls keyed by this
 * layout.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xmxyxl.funverse.R;

/**
 * 玩法选择弹窗的一项（PlaySelectDialog）。
 */
public abstract class ItemPlayCommandBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  /**
   * nameText is final, so the TextView passed here is the one the binding keeps.
   */
  protected ItemPlayCommandBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  @NonNull
  public static ItemPlayCommandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlayCommandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayCommandBinding>inflateInternal(inflater, R.layout.item_play_command, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the three-argument overload with a null parent and no attach, and that overload
    // in turn adds DataBindingUtil's default component.
    return inflate(inflater, null, false);
  }

  public static ItemPlayCommandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPlayCommandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_play_command layout.
    return (ItemPlayCommandBinding) bind(component, view, R.layout.item_play_command);
  }
}
