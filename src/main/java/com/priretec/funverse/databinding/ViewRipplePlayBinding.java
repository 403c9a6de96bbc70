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
 * view_ripple_play, which RipplePlayView inflates into itself. The field names are the ones
 * RipplePlayView reads; the layout ids say what each view is.
 */
public abstract class ViewRipplePlayBinding extends ViewDataBinding {
  /** the content, shown when there is a ripple */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout a;

  /** the hint shown when there is none */
  @NonNull
  public final android.widget.TextView b;

  /** like icon */
  @NonNull
  public final android.widget.ImageView c;

  /** play / pause button */
  @NonNull
  public final android.widget.ImageView d;

  /** collect icon */
  @NonNull
  public final android.widget.ImageView e;

  /** collect icon and count */
  @NonNull
  public final android.widget.LinearLayout f;

  /** gap before the collect group */
  @NonNull
  public final android.view.View g;

  /** like count */
  @NonNull
  public final android.widget.TextView h;

  /** collect count */
  @NonNull
  public final android.widget.TextView i;

  /** played time */
  @NonNull
  public final android.widget.TextView j;

  /** ripple name */
  @NonNull
  public final android.widget.TextView k;

  /** total time */
  @NonNull
  public final android.widget.TextView l;

  /** the curves */
  @NonNull
  public final com.priretec.funverse.view.RippleChartView o;

  public ViewRipplePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout a,
      android.widget.TextView b,
      android.widget.ImageView c,
      android.widget.ImageView d,
      android.widget.ImageView e,
      android.widget.LinearLayout f,
      android.view.View g,
      android.widget.TextView h,
      android.widget.TextView i,
      android.widget.TextView j,
      android.widget.TextView k,
      android.widget.TextView l,
      com.priretec.funverse.view.RippleChartView o) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.o = o;
  }

  @NonNull
  public static ViewRipplePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRipplePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRipplePlayBinding>inflateInternal(inflater, R.layout.view_ripple_play, root, attachToRoot, component);
  }
}
