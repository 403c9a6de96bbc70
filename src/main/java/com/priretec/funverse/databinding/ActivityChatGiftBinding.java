/*
 * Gives the gift screen typed handles on the twenty-five id-bearing views of activity_chat_gift.
 * These range from plain TextViews and ImageViews to a ProgressBar, a RecyclerView, a FrameLayout,
 * and EasyImageView and EasyTextView widgets. Instances come from inflate, which hands the layout
 * id to ViewDataBinding.inflateInternal, or from bind on a view already inflated from that layout.
 * Both end in the concrete subclass, whose constructor fills every final field once. The layout
 * declares no variables, so callers drive each view directly.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.github.fendavex.EasyImageView;
import com.github.fendavex.EasyTextView;
import com.xmxyxl.funverse.R;

/**
 * 送礼物页（ChatGiftActivity）：双方头像与好感度、礼物宫格、数量选择、余额与发送、送出动画。
 * The one-letter fields keep the names ChatGiftActivity reads.
 */
public abstract class ActivityChatGiftBinding extends ViewDataBinding {
  /**
   * Each field takes the view whose id has the same case-sensitive name; g comes from R.id.g, slot
   * 1.
   */
  @NonNull
  public final ImageView g;

  @NonNull
  public final EasyImageView k;

  @NonNull
  public final TextView F;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView A;

  @NonNull
  public final ProgressBar n;

  @NonNull
  public final TextView z;

  @NonNull
  public final TextView C;

  @NonNull
  public final EasyImageView j;

  @NonNull
  public final RecyclerView q;

  @NonNull
  public final LinearLayout l;

  @NonNull
  public final ImageView i;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView m;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final EasyTextView t;

  @NonNull
  public final EasyTextView u;

  @NonNull
  public final EasyTextView w;

  @NonNull
  public final EasyTextView v;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView B;

  @NonNull
  public final TextView D;

  /**
   * Not the same view as F: R.id.f is slot 23 and must be a FrameLayout, while R.id.F is slot 3
   * and a TextView, so mixing them up fails a cast.
   */
  @NonNull
  public final FrameLayout f;

  @NonNull
  public final ImageView o;

  @NonNull
  public final TextView E;

  /**
   * Parameters run in slot order 1 to 25, not by type or name, so the subclass's bindings[1]
   * arrives as g and bindings[25] as E.
   */
  protected ActivityChatGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView g, EasyImageView k, TextView F, TextView y, TextView A, ProgressBar n, TextView z, TextView C, EasyImageView j, RecyclerView q, LinearLayout l, ImageView i, TextView x, TextView m, LinearLayout c, EasyTextView t, EasyTextView u, EasyTextView w, EasyTextView v, TextView r, TextView B, TextView D, FrameLayout f, ImageView o, TextView E) {
    super(_bindingComponent, _root, _localFieldCount);
    this.g = g;
    this.k = k;
    this.F = F;
    this.y = y;
    this.A = A;
    this.n = n;
    this.z = z;
    this.C = C;
    this.j = j;
    this.q = q;
    this.l = l;
    this.i = i;
    this.x = x;
    this.m = m;
    this.c = c;
    this.t = t;
    this.u = u;
    this.w = w;
    this.v = v;
    this.r = r;
    this.B = B;
    this.D = D;
    this.f = f;
    this.o = o;
    this.E = E;
  }

  @NonNull
  public static ActivityChatGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatGiftBinding>inflateInternal(inflater, R.layout.activity_chat_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the root comes back detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  public static ActivityChatGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatGiftBinding) bind(component, view, R.layout.activity_chat_gift);
  }
}
