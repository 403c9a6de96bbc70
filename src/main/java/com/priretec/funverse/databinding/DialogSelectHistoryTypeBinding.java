/*
 * Binds three text views of the dialog_select_history_type layout and provides inflate and bind
 * helpers. The one-argument inflate passes a null parent and false on, and the three-argument form
 * adds the default component. The four-argument form then calls inflateInternal with
 * R.layout.dialog_select_history_type.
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
 * 聊天记录操作弹窗（SelectHistoryTypeDialog）：c 从头开始，b 选择回溯起点，a 取消。
 */
public abstract class DialogSelectHistoryTypeBinding extends ViewDataBinding {
  /**
   * Set by the subclass from slot 1, R.id.c.
   */
  @NonNull
  public final TextView c;

  /**
   * Set from slot 2, R.id.b.
   */
  @NonNull
  public final TextView b;

  /**
   * Set from slot 3, R.id.a.
   */
  @NonNull
  public final TextView a;

  /**
   * Parameter order c, b, a follows slot order, not alphabetical order; the subclass relies on it.
   */
  protected DialogSelectHistoryTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView c, TextView b, TextView a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
    this.b = b;
    this.a = a;
  }

  @NonNull
  public static DialogSelectHistoryTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectHistoryTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectHistoryTypeBinding>inflateInternal(inflater, R.layout.dialog_select_history_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectHistoryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSelectHistoryTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id chooses the binding class, so only a view from dialog_select_history_type yields
   * this type.
   */
  public static DialogSelectHistoryTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectHistoryTypeBinding) bind(component, view, R.layout.dialog_select_history_type);
  }
}
