/*
 * Holds the views of the activity_club_mine layout in sixteen public final fields, set once by the
 * protected constructor from views the data binding library finds in the layout. No data variables
 * are declared, so callers work on the fields directly. The inflate overloads create the layout
 * with or without a parent, and the bind overloads wrap a view already inflated from it. All of
 * them end in the library's inflateInternal or bind with this layout id and return the generated
 * subclass cast to this type.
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
 * 个人主页（ClubMineActivity）。Field names are the ones the activity reads.
 */
public abstract class ActivityClubMineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView e;

  @NonNull
  public final android.widget.ImageView d;

  @NonNull
  public final android.widget.TextView q;

  @NonNull
  public final android.widget.ImageView g;

  @NonNull
  public final android.widget.TextView o;

  @NonNull
  public final android.widget.ImageView f;

  @NonNull
  public final com.github.fendavex.EasyTextView b;

  @NonNull
  public final android.widget.TextView a;

  @NonNull
  public final android.widget.TextView n;

  @NonNull
  public final android.widget.TextView m;

  @NonNull
  public final android.widget.TextView p;

  @NonNull
  public final android.widget.TextView r;

  @NonNull
  public final android.view.View i;

  @NonNull
  public final android.widget.TextView s;

  @NonNull
  public final android.view.View j;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 t;

  /**
   * Arguments are stored unchanged in field order; passing them in another order swaps views of
   * the same type without any error.
   */
  protected ActivityClubMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView e,
      android.widget.ImageView d,
      android.widget.TextView q,
      android.widget.ImageView g,
      android.widget.TextView o,
      android.widget.ImageView f,
      com.github.fendavex.EasyTextView b,
      android.widget.TextView a,
      android.widget.TextView n,
      android.widget.TextView m,
      android.widget.TextView p,
      android.widget.TextView r,
      android.view.View i,
      android.widget.TextView s,
      android.view.View j,
      androidx.viewpager2.widget.ViewPager2 t) {
    super(_bindingComponent, _root, _localFieldCount);
    this.e = e;
    this.d = d;
    this.q = q;
    this.g = g;
    this.o = o;
    this.f = f;
    this.b = b;
    this.a = a;
    this.n = n;
    this.m = m;
    this.p = p;
    this.r = r;
    this.i = i;
    this.s = s;
    this.j = j;
    this.t = t;
  }

  @NonNull
  public static ActivityClubMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClubMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; with attachToRoot true the view is also added to root.
    return ViewDataBinding.<ActivityClubMineBinding>inflateInternal(inflater, R.layout.activity_club_mine, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClubMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityClubMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityClubMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding for the given layout id.
    return (ActivityClubMineBinding) bind(component, view, R.layout.activity_club_mine);
  }
}
