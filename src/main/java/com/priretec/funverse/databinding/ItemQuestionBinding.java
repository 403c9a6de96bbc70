/*
 * Abstract binding for R.layout.item_question holding four final view fields, given by the
 * subclass constructor: LinearLayout d, TextViews c and b, and ImageView a. Instances come from
 * three inflate overloads and two bind overloads, each ending in a ViewDataBinding call keyed by
 * this layout.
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
 * 一条常见问题（QuestionAdapter）：a 箭头，b 答案，c 标题，d 标题行。
 */
public abstract class ItemQuestionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout d;

  @NonNull
  public final android.widget.TextView c;

  @NonNull
  public final android.widget.ImageView a;

  @NonNull
  public final android.widget.TextView b;

  /**
   * Parameters come in the order d, c, a, b, and the subclass's slot casts must follow that order.
   */
  protected ItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout d,
      android.widget.TextView c,
      android.widget.ImageView a,
      android.widget.TextView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d = d;
    this.c = c;
    this.a = a;
    this.b = b;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No component argument is taken, so this path always uses DataBindingUtil's default through
    // the three-argument overload.
    return inflate(inflater, null, false);
  }

  public static ItemQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an item_question layout for the cast to hold.
    return (ItemQuestionBinding) bind(component, view, R.layout.item_question);
  }
}
