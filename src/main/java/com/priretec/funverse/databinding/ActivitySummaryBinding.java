/*
 * Declares the summary screen's binding: four view fields set once by the constructor, plus static
 * factories that inflate activity_summary or wrap a view already inflated from it. There is no
 * inflate overload that takes only a component. inflate(inflater) goes through the three-argument
 * form with no parent, which then adds the default component.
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
 * 摘要容量页（SummaryActivity）：容量档位列表，解锁或使用选中的档位。
 */
public abstract class ActivitySummaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final TextView tvAction;

  /**
   * Parameter order must match the subclass's slot casts: back button, empty text, list, then
   * action text.
   */
  protected ActivitySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, TextView emptyView, RecyclerView rvSummary, TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.emptyView = emptyView;
    this.rvSummary = rvSummary;
    this.tvAction = tvAction;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; attachToRoot decides whether the
    // new tree is added to root.
    return ViewDataBinding.<ActivitySummaryBinding>inflateInternal(inflater, R.layout.activity_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding is built for the view, so the view must come from activity_summary.
    return (ActivitySummaryBinding) bind(component, view, R.layout.activity_summary);
  }
}
