/*
 * Holds eight views of dialog_ring_error_log with one final field each: six TextViews, a
 * RecyclerView and a FrameLayout. It also offers static inflate and bind factories. The concrete
 * subclass finds the views by id and passes them into the constructor, after which the fields
 * never change. Overloads without a component use DataBindingUtil.getDefaultComponent() and go
 * through the overload that takes one, and each hands the layout id to ViewDataBinding. Callers
 * set content and listeners on the fields themselves; nothing here writes to any view.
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
 * Views of dialog_ring_error_log.xml that have an id, one field each.
 */
public abstract class DialogRingErrorLogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnClose;

  @NonNull
  public final android.widget.TextView tvSummary;

  @NonNull
  public final android.widget.TextView btnFilterAll;

  @NonNull
  public final android.widget.TextView btnFilterError;

  @NonNull
  public final android.widget.TextView btnCopyAll;

  @NonNull
  public final android.widget.TextView btnClearLogs;

  /**
   * A RecyclerView shows nothing until the caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLogs;

  @NonNull
  public final android.widget.FrameLayout layoutEmpty;

  /**
   * Parameter order is the slot order 1 to 8 used by the subclass; positions 7 and 8 take the
   * RecyclerView and the FrameLayout.
   */
  protected DialogRingErrorLogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnClose, android.widget.TextView tvSummary, android.widget.TextView btnFilterAll, android.widget.TextView btnFilterError, android.widget.TextView btnCopyAll, android.widget.TextView btnClearLogs, androidx.recyclerview.widget.RecyclerView rvLogs, android.widget.FrameLayout layoutEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvSummary = tvSummary;
    this.btnFilterAll = btnFilterAll;
    this.btnFilterError = btnFilterError;
    this.btnCopyAll = btnCopyAll;
    this.btnClearLogs = btnClearLogs;
    this.rvLogs = rvLogs;
    this.layoutEmpty = layoutEmpty;
  }

  @NonNull
  public static DialogRingErrorLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRingErrorLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; when it isn't, it supplies layout params for the top view even if
    // attachToRoot is false.
    return ViewDataBinding.<DialogRingErrorLogBinding>inflateInternal(inflater, R.layout.dialog_ring_error_log, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRingErrorLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRingErrorLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is detached: with no parent, the top view's layout params from the file are not
    // applied.
    return ViewDataBinding.<DialogRingErrorLogBinding>inflateInternal(inflater, R.layout.dialog_ring_error_log, null, false, component);
  }

  public static DialogRingErrorLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRingErrorLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if view was not inflated from this layout.
    return (DialogRingErrorLogBinding) bind(component, view, R.layout.dialog_ring_error_log);
  }
}
