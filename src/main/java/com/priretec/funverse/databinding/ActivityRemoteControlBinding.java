/*
 * Holds typed references to the twenty-four id-bearing views of activity_remote_control and
 * provides the static ways to create or find a binding for that layout. The fields are final and
 * filled only by the protected constructor, which a subclass calls once it has located every view.
 * The inflate overloads inflate the layout resource and hand back the binding for its root. The
 * bind overloads attach to a tree that is already inflated. Overloads without a component argument
 * use DataBindingUtil's default component.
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
 * Views of activity_remote_control.xml that have an id, one field each.
 */
public abstract class ActivityRemoteControlBinding extends ViewDataBinding {
  /**
   * Every field is typed as the widget class the subclass casts its slot to, from plain View up to
   * RelativeLayout.
   */
  @NonNull
  public final android.widget.LinearLayout B;

  @NonNull
  public final android.widget.TextView D;

  @NonNull
  public final android.widget.TextView E;

  @NonNull
  public final android.widget.TextView F;

  @NonNull
  public final android.widget.TextView G;

  @NonNull
  public final android.widget.TextView H;

  @NonNull
  public final android.widget.TextView I;

  @NonNull
  public final android.widget.TextView a;

  @NonNull
  public final android.widget.LinearLayout b;

  @NonNull
  public final android.widget.LinearLayout e;

  @NonNull
  public final android.widget.LinearLayout h;

  @NonNull
  public final android.widget.TextView j;

  @NonNull
  public final android.widget.TextView k;

  @NonNull
  public final android.widget.TextView l;

  @NonNull
  public final android.widget.TextView m;

  @NonNull
  public final android.widget.ImageView o;

  @NonNull
  public final android.widget.ImageView p;

  @NonNull
  public final android.widget.ImageView r;

  /**
   * The one field named like its id. The subclass fills it from slot 1, where R.id.rlTitle is
   * mapped.
   */
  @NonNull
  public final android.widget.RelativeLayout rlTitle;

  @NonNull
  public final android.widget.TextView s;

  @NonNull
  public final android.widget.TextView t;

  @NonNull
  public final android.widget.ImageView u;

  @NonNull
  public final android.view.View y;

  @NonNull
  public final android.view.View z;

  /**
   * Takes the 24 views in field declaration order, capital-letter names first, and stores each
   * unchanged. A swapped argument of the same type would silently put the wrong view in a field.
   */
  protected ActivityRemoteControlBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout B, android.widget.TextView D, android.widget.TextView E, android.widget.TextView F, android.widget.TextView G, android.widget.TextView H, android.widget.TextView I, android.widget.TextView a, android.widget.LinearLayout b, android.widget.LinearLayout e, android.widget.LinearLayout h, android.widget.TextView j, android.widget.TextView k, android.widget.TextView l, android.widget.TextView m, android.widget.ImageView o, android.widget.ImageView p, android.widget.ImageView r, android.widget.RelativeLayout rlTitle, android.widget.TextView s, android.widget.TextView t, android.widget.ImageView u, android.view.View y, android.view.View z) {
    super(_bindingComponent, _root, _localFieldCount);
    this.B = B;
    this.D = D;
    this.E = E;
    this.F = F;
    this.G = G;
    this.H = H;
    this.I = I;
    this.a = a;
    this.b = b;
    this.e = e;
    this.h = h;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.o = o;
    this.p = p;
    this.r = r;
    this.rlTitle = rlTitle;
    this.s = s;
    this.t = t;
    this.u = u;
    this.y = y;
    this.z = z;
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_remote_control and returns the binding created for
   * the new root, typed as this class.
   */
  @NonNull
  public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoteControlBinding>inflateInternal(inflater, R.layout.activity_remote_control, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the root's layout_ attributes take effect only once the view is added to
   * one.
   */
  @NonNull
  public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parentless inflate, with an explicit component instead of the default.
   */
  @NonNull
  public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoteControlBinding>inflateInternal(inflater, R.layout.activity_remote_control, null, false, component);
  }

  /**
   * Works on a view already inflated from this layout. A binding already stored on that view is
   * returned rather than rebuilt.
   */
  public static ActivityRemoteControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRemoteControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because this layout id maps to this binding type.
    return (ActivityRemoteControlBinding) bind(component, view, R.layout.activity_remote_control);
  }
}
