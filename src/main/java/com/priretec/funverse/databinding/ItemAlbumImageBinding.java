/*
 * Wraps the single cover ImageView of one album grid item. Static factories inflate
 * item_album_image or bind a view already inflated from it. Unlike the other bindings, there is no
 * inflate overload that takes only a component. The parentless inflate forwards to the
 * three-argument overload with a null root, which then adds the default component.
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
import com.xmxyxl.funverse.R;

/**
 * 相册宫格的一项（AlbumAdapter）。
 */
public abstract class ItemAlbumImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * The subclass passes the looked-up ImageView. The field is fixed after construction.
   */
  protected ItemAlbumImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  @NonNull
  public static ItemAlbumImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlbumImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumImageBinding>inflateInternal(inflater, R.layout.item_album_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with attachToRoot false gives a detached view with no layout parameters.
    return inflate(inflater, null, false);
  }

  public static ItemAlbumImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing item_album_image view rather than inflating one.
   */
  public static ItemAlbumImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAlbumImageBinding) bind(component, view, R.layout.item_album_image);
  }
}
