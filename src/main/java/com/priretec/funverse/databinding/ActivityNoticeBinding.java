/*
 * Holds typed references to the two views of the activity_notice layout, an ImageView and a
 * RecyclerView, with static factories to inflate the layout or attach to an existing tree. The
 * overloads without a component insert DataBindingUtil.getDefaultComponent() and call the next
 * overload. Inflation ends in ViewDataBinding.inflateInternal and binding ends in
 * ViewDataBinding.bind, both keyed by R.layout.activity_notice.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.xmxyxl.funverse.R;

/**
 * 系统通知页（NoticeActivity）。Field a is the back button (view id ivBack), b the list (view id rvNotice, with its
 * layout manager set in the layout).
 */
public abstract class ActivityNoticeBinding extends ViewDataBinding {
  /**
   * View id ivBack.
   */
  @NonNull
  public final ImageView a;

  /**
   * View id rvNotice.
   */
  @NonNull
  public final RecyclerView b;

  /**
   * Stores the ImageView in a and the RecyclerView in b, in that argument order.
   */
  public ActivityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView a, RecyclerView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. A null root inflates it detached.
    return ViewDataBinding.<ActivityNoticeBinding>inflateInternal(inflater, R.layout.activity_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must attach binding.getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static ActivityNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view tree inflated from activity_notice, because that layout id picks
    // the binding that is cast here.
    return (ActivityNoticeBinding) bind(component, view, R.layout.activity_notice);
  }
}
