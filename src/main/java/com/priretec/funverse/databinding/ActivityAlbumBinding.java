/*
 * Holds typed references to the views of R.layout.activity_album and builds them either by
 * inflating that layout or by attaching to a view already inflated from it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal, filling in a null parent, no attachment or
 * DataBindingUtil's default component where the caller gives none. Both bind overloads end in
 * ViewDataBinding.bind with the same layout id, and the subclass fills the four final fields once
 * through the protected constructor.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmxyxl.funverse.R;

/**
 * 角色相册（AlbumActivity）：b 返回、c 下拉刷新与加载更多、e 图片宫格、a 空页面。
 */
public abstract class ActivityAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView a;

  @NonNull
  public final SmartRefreshLayout c;

  @NonNull
  public final RecyclerView e;

  /**
   * Arguments fill the fields by position in the order b, a, c, e, which is also the order the
   * subclass reads its mapped slots 1 to 4, so a reorder here must be matched there.
   */
  protected ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView b, TextView a, SmartRefreshLayout c, RecyclerView e) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.a = a;
    this.c = c;
    this.e = e;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumBinding>inflateInternal(inflater, R.layout.activity_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlbumBinding) bind(component, view, R.layout.activity_album);
  }
}
