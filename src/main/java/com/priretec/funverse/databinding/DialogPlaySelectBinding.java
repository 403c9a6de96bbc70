/*
 * Exposes the RecyclerView of the dialog_play_select layout. The inflate overloads pass this
 * layout's id to the runtime, and the bind overloads wrap a tree inflated elsewhere. The runtime
 * creates the concrete subclass, which supplies the RecyclerView to the constructor, where it is
 * stored once.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.xmxyxl.funverse.R;

/**
 * 玩法选择弹窗（PlaySelectDialog）：玩法列表。
 */
public abstract class DialogPlaySelectBinding extends ViewDataBinding {
  /**
   * Final and set once, so an adapter or layout manager attached to it stays with this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected DialogPlaySelectBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogPlaySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPlaySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root; with false, the caller adds it.
    return ViewDataBinding.<DialogPlaySelectBinding>inflateInternal(inflater, R.layout.dialog_play_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPlaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached. The default component comes in
    // through the three-argument form.
    return inflate(inflater, null, false);
  }

  public static DialogPlaySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPlaySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_play_select.
    return (DialogPlaySelectBinding) bind(component, view, R.layout.dialog_play_select);
  }
}
