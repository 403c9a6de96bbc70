/*
 * Abstract binding for the message screen layout. It exposes eight public final members, one of
 * which is a nested binding for the included empty-state layout rather than a raw view. The
 * subclass constructor sets every member once. The inflate overloads build
 * R.layout.activity_web_message, and the bind overloads attach a binding to a view already
 * inflated from it. When no component is given, DataBindingUtil's default component is used.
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
 * 站内信（WebMessageActivity）。emptyState 是 layout_empty_state 的普通视图绑定。
 */
public abstract class ActivityWebMessageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  /**
   * Wraps recyclerView; its own pull-to-refresh callbacks are set by whoever owns this binding.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * This holds a binding object, not a view, so its views are reached through it, for example
   * emptyState.getRoot().
   */
  @NonNull
  public final LayoutEmptyStateBinding emptyState;

  @NonNull
  public final android.widget.TextView expiredTip;

  @NonNull
  public final android.widget.LinearLayout bottomBar;

  @NonNull
  public final android.widget.TextView readAllButton;

  @NonNull
  public final android.widget.TextView receiveAllButton;

  /**
   * Both parameters after the component can be views or bindings. The argument order must match
   * the field assignments below, because several neighbours are TextViews and a swap would still
   * compile.
   */
  protected ActivityWebMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backButton,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      LayoutEmptyStateBinding emptyState,
      android.widget.TextView expiredTip,
      android.widget.LinearLayout bottomBar,
      android.widget.TextView readAllButton,
      android.widget.TextView receiveAllButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
    this.expiredTip = expiredTip;
    this.bottomBar = bottomBar;
    this.readAllButton = readAllButton;
    this.receiveAllButton = receiveAllButton;
  }

  @NonNull
  public static ActivityWebMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters. With true, the inflated tree is
    // added to it.
    return ViewDataBinding.<ActivityWebMessageBinding>inflateInternal(inflater, R.layout.activity_web_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, and goes through the three-argument overload so that the
    // default component is supplied there.
    return inflate(inflater, null, false);
  }

  public static ActivityWebMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result; the view should be the root of activity_web_message.
    return (ActivityWebMessageBinding) bind(component, view, R.layout.activity_web_message);
  }
}
