/*
 * Exposes the single RecyclerView of the notice layout through field a, with factories that
 * inflate fragment_notice or wrap an inflated root. The inflater-only overload passes a null
 * parent and false, so callers get a detached root built with the default component.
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
 * 系统通知列表（NoticeFragment）。Field a is the list (view id rvNotice).
 */
public abstract class FragmentNoticeBinding extends ViewDataBinding {
  /**
   * View id rvNotice.
   */
  @NonNull
  public final RecyclerView a;

  /**
   * Takes the list view the subclass has already looked up and stores it in a.
   */
  public FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here with the fragment_notice layout id.
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the default component, as the inflate overloads without one do.
   */
  public static FragmentNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_notice.
    return (FragmentNoticeBinding) bind(component, view, R.layout.fragment_notice);
  }
}
