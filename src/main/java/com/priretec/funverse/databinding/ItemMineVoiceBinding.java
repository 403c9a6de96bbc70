/*
 * Abstract binding for item_mine_voice. It keeps a final reference per view with an id plus the
 * bound VoiceCloneBean, and exposes static inflate and bind entry points. The subclass implements
 * setItem, which stores mItem and schedules the texts to be rewritten. getItem returns whatever
 * was last stored. Overloads without a component use the default DataBindingComponent.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.priretec.funverse.bean.VoiceCloneBean;
import com.xmxyxl.funverse.R;

/**
 * “我的”页声音列表的一条（VoiceAdapter）。mItem binds tvName and tvDesc; the adapter then sets them by
 * generate_status.
 */
public abstract class ItemMineVoiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clContent;

  /**
   * Play / status icon.
   */
  @NonNull
  public final ImageView ivTag;

  /**
   * View id tvPrivateTag: 私密.
   */
  @NonNull
  public final TextView privateTag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Public and writable: assigning it directly sets no dirty bit, so only setItem makes the bound
   * texts refresh.
   */
  @Nullable
  public VoiceCloneBean mItem;

  /**
   * The subclass passes slots 1 to 5 in this same order, so the parameters line up with
   * sViewsWithIds.
   */
  public ItemMineVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clContent, ImageView ivTag, TextView privateTag, TextView tvDesc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivTag = ivTag;
    this.privateTag = privateTag;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Nullable
  public VoiceCloneBean getItem() {
    return mItem;
  }

  /**
   * Accepts null; the texts are then cleared.
   */
  public abstract void setItem(@Nullable VoiceCloneBean item);

  @NonNull
  public static ItemMineVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineVoiceBinding>inflateInternal(inflater, R.layout.item_mine_voice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with no parent and no attach, which then adds the
    // default component.
    return inflate(inflater, null, false);
  }

  public static ItemMineVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMineVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_mine_voice.
    return (ItemMineVoiceBinding) bind(component, view, R.layout.item_mine_voice);
  }
}
