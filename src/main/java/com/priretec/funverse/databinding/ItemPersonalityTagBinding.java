/*
 * Abstract binding for R.layout.item_personality_tag with four view fields: a FrameLayout, two
 * TextViews and a plain View, each final and set by the subclass constructor. Instances come from
 * the static methods. The inflate overloads create the layout, taking a component or falling back
 * to DataBindingUtil's default one, and the bind overloads attach a binding to a view tree that
 * already exists. Every route reaches ViewDataBinding with the same layout id.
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
 * 一个性格标签（PersonalityTagAdapter, PersonaDimensionAdapter）。
 */
// genbind (h15)
public abstract class ItemPersonalityTagBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout layoutTagStroke;

  @NonNull
  public final android.widget.TextView tvTag;

  @NonNull
  public final android.widget.TextView tvTagStroke;

  @NonNull
  public final android.view.View viewSelectBg;

  /**
   * Parameters arrive in the order layoutTagStroke, tvTag, tvTagStroke, viewSelectBg, and the
   * subclass must pass its slots to match.
   */
  protected ItemPersonalityTagBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout layoutTagStroke, android.widget.TextView tvTag, android.widget.TextView tvTagStroke, android.view.View viewSelectBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTagStroke = layoutTagStroke;
    this.tvTag = tvTag;
    this.tvTagStroke = tvTagStroke;
    this.viewSelectBg = viewSelectBg;
  }

  @NonNull
  public static ItemPersonalityTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only adds the default component, so this path and the four-argument one behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPersonalityTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalityTagBinding>inflateInternal(inflater, R.layout.item_personality_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalityTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPersonalityTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument inflate with a null parent and attachToRoot set to false.
    return ViewDataBinding.<ItemPersonalityTagBinding>inflateInternal(inflater, R.layout.item_personality_tag, null, false, component);
  }

  public static ItemPersonalityTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPersonalityTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPersonalityTagBinding) bind(component, view, R.layout.item_personality_tag);
  }
}
