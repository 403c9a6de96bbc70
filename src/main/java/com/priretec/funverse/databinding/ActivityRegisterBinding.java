/*
 * Keeps fourteen id-bearing views of activity_register as final fields. These are one ImageView,
 * three LinearLayouts, five EditTexts and five TextViews. Static inflate overloads build the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is
 * already inflated. A subclass sets every field once through the constructor.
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
 * 注册 / 忘记密码页（RegisterActivity）。
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView f;

  @NonNull
  public final android.widget.TextView m;

  @NonNull
  public final android.widget.LinearLayout g;

  @NonNull
  public final android.widget.EditText e;

  @NonNull
  public final android.widget.EditText a;

  @NonNull
  public final android.widget.TextView l;

  @NonNull
  public final android.widget.TextView k;

  @NonNull
  public final android.widget.LinearLayout i;

  @NonNull
  public final android.widget.TextView n;

  @NonNull
  public final android.widget.EditText c;

  @NonNull
  public final android.widget.EditText d;

  @NonNull
  public final android.widget.LinearLayout h;

  @NonNull
  public final android.widget.EditText b;

  @NonNull
  public final android.widget.TextView j;

  /**
   * The parameter order is f, m, g, e, a, l, k, i, n, c, d, h, b, j, which is neither alphabetical
   * nor grouped by type. A subclass must pass its views in exactly this sequence. Swapping two
   * views of the same type, such as two of the five EditTexts, would compile and silently put the
   * wrong view in each field.
   */
  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView f,
      android.widget.TextView m,
      android.widget.LinearLayout g,
      android.widget.EditText e,
      android.widget.EditText a,
      android.widget.TextView l,
      android.widget.TextView k,
      android.widget.LinearLayout i,
      android.widget.TextView n,
      android.widget.EditText c,
      android.widget.EditText d,
      android.widget.LinearLayout h,
      android.widget.EditText b,
      android.widget.TextView j) {
    super(_bindingComponent, _root, _localFieldCount);
    this.f = f;
    this.m = m;
    this.g = g;
    this.e = e;
    this.a = a;
    this.l = l;
    this.k = k;
    this.i = i;
    this.n = n;
    this.c = c;
    this.d = d;
    this.h = h;
    this.b = b;
    this.j = j;
  }

  /**
   * Uses the default component. With attachToRoot false, root only lends layout parameters, and it
   * may be null.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The base class inflates R.layout.activity_register, maps its views and returns the binding.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the default component is used and the tree
    // comes back detached.
    return inflate(inflater, null, false);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view's layout being activity_register.
    return (ActivityRegisterBinding) bind(component, view, R.layout.activity_register);
  }
}
