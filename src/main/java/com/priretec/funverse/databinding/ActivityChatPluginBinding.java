/*
 * Gives the chat-plugin screen typed handles on nine id-bearing views of activity_chat_plugin,
 * including a tab row, a plugin list and two cost labels. Instances come from inflate, which
 * passes the layout id to ViewDataBinding.inflateInternal, or from bind on a view inflated from
 * that layout. The concrete subclass's constructor fills each final field once. The layout has no
 * variables, so callers drive every view directly.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.xmxyxl.funverse.R;

/**
 * 聊天插件页（ChatPluginActivity）：插件类型标签、插件列表、开启数量与消耗、保存。
 */
public abstract class ActivityChatPluginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTopLabel;

  /**
   * tvTotalCostBottom is a separate TextView at slot 8, so setting text on this one does not
   * change the other.
   */
  @NonNull
  public final TextView tvTotalCostTop;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final RecyclerView rvPlugins;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final TextView tvOpenCount;

  @NonNull
  public final TextView tvTotalCostBottom;

  /**
   * Typed as a TextView; the view at slot 9 must be a TextView or a subclass of it for the cast to
   * pass.
   */
  @NonNull
  public final TextView btnSave;

  /**
   * Parameters follow the slot order 1 to 9 used by the subclass's casts.
   */
  protected ActivityChatPluginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvTopLabel, TextView tvTotalCostTop, LinearLayout llTabs, RecyclerView rvPlugins, ConstraintLayout clBottom, TextView tvOpenCount, TextView tvTotalCostBottom, TextView btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTopLabel = tvTopLabel;
    this.tvTotalCostTop = tvTotalCostTop;
    this.llTabs = llTabs;
    this.rvPlugins = rvPlugins;
    this.clBottom = clBottom;
    this.tvOpenCount = tvOpenCount;
    this.tvTotalCostBottom = tvTotalCostBottom;
    this.btnSave = btnSave;
  }

  @NonNull
  public static ActivityChatPluginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatPluginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatPluginBinding>inflateInternal(inflater, R.layout.activity_chat_plugin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatPluginBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivityChatPluginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatPluginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatPluginBinding) bind(component, view, R.layout.activity_chat_plugin);
  }
}
