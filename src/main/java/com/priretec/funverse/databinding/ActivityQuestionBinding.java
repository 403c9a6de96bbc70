/*
 * Exposes three id-bearing views of activity_question as final fields: an ImageView, a
 * RecyclerView and a TextView. Static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind overloads wrap a view that is already inflated.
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
 * 常见问题（QuestionActivity）：b 返回，c 意见反馈，d 问题列表。
 */
public abstract class ActivityQuestionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView b;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView d;

  @NonNull
  public final android.widget.TextView c;

  /**
   * The parameter order is b, d, c, and the subclass fills it from slots 1, 2 and 3 in that order.
   */
  protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView b,
      androidx.recyclerview.widget.RecyclerView d,
      android.widget.TextView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.d = d;
    this.c = c;
  }

  /**
   * Uses the default component. With attachToRoot false, root only lends layout parameters, and it
   * may be null.
   */
  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The base class inflates R.layout.activity_question and returns the binding it maps for it.
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the three-argument overload, so it uses the default component with no parent
    // and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityQuestionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view's layout being activity_question.
    return (ActivityQuestionBinding) bind(component, view, R.layout.activity_question);
  }
}
