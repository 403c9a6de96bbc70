/*
 * Gives typed access to the four id-bearing views of the more layout (a back image, a title, a
 * video RecyclerView and an empty-state text), with static inflate and bind helpers. Every inflate
 * overload ends in inflateInternal with R.layout.activity_more, differing only in parent, attach
 * flag and component. bind wraps a view already inflated from that layout.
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
 * Views of activity_more.xml that have an id, one field each.
 */
public abstract class ActivityMoreBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvVideo;

  @NonNull
  public final android.widget.TextView tvEmpty;

  /**
   * Parameters follow layout order here, so the subclass passes slots 1 to 4 in sequence.
   */
  protected ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, androidx.recyclerview.widget.RecyclerView rvVideo, android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.rvVideo = rvVideo;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreBinding>inflateInternal(inflater, R.layout.activity_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), except that it goes through the component
    // overload directly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreBinding>inflateInternal(inflater, R.layout.activity_more, null, false, component);
  }

  public static ActivityMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up for layout activity_more and narrows it to this type.
    return (ActivityMoreBinding) bind(component, view, R.layout.activity_more);
  }
}
