/*
 * Exposes the two image views and two text views of the dialog_play_ripple_end layout. The inflate
 * overloads pass this layout's id to the runtime's inflateInternal, and the bind overloads resolve
 * a binding for a tree inflated elsewhere. In both cases the concrete subclass passes the located
 * views into the protected constructor. The fields are final and are assigned once there.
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
 * Views of dialog_play_ripple_end.xml that have an id, one field each.
 */
public abstract class DialogPlayRippleEndBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.widget.TextView tvGroupRobot;

  @NonNull
  public final android.widget.TextView tvPlayIntro;

  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * Only the generated subclass calls this. It must pass image, robot text, intro text and close
   * icon in that order; a swap of the two ImageViews or of the two TextViews would still compile
   * and run with fields pointing at the wrong views.
   */
  protected DialogPlayRippleEndBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivImage, android.widget.TextView tvGroupRobot, android.widget.TextView tvPlayIntro, android.widget.ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvGroupRobot = tvGroupRobot;
    this.tvPlayIntro = tvPlayIntro;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogPlayRippleEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, possibly null, to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPlayRippleEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only contributes layout parameters and the returned root
    // view stays unattached.
    return ViewDataBinding.<DialogPlayRippleEndBinding>inflateInternal(inflater, R.layout.dialog_play_ripple_end, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPlayRippleEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent and defers to the component overload, which inflates with no parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPlayRippleEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The caller must add the returned root view to a container or dialog itself.
    return ViewDataBinding.<DialogPlayRippleEndBinding>inflateInternal(inflater, R.layout.dialog_play_ripple_end, null, false, component);
  }

  public static DialogPlayRippleEndBinding bind(@NonNull View view) {
    // Wraps an existing tree inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPlayRippleEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from dialog_play_ripple_end.
    return (DialogPlayRippleEndBinding) bind(component, view, R.layout.dialog_play_ripple_end);
  }
}
