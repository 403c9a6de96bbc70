/*
 * Declares the abstract binding for the dialog_full_content layout. Its four text views are
 * exposed as final fields that the subclass fills through the protected constructor. The static
 * inflate methods inflate R.layout.dialog_full_content through ViewDataBinding.inflateInternal.
 * The one-argument form passes a null parent and no attaching, and the three-argument form adds
 * the default DataBindingComponent. bind wraps a view already inflated from that layout and casts
 * the result to this type.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xmxyxl.funverse.R;

/**
 * 查看全文弹窗（FullContentDialog）：标题、名字（可无）、可滚动的全文、关闭。
 */
public abstract class DialogFullContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView closeButton;

  /**
   * Field values are taken as given; the subclass looks them up by id before calling this, and
   * passes 0 for _localFieldCount because no fields are observed.
   */
  protected DialogFullContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView nameText, TextView contentText, TextView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.nameText = nameText;
    this.contentText = contentText;
    this.closeButton = closeButton;
  }

  @NonNull
  public static DialogFullContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, so callers who never set one get the same binding as with
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFullContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFullContentBinding>inflateInternal(inflater, R.layout.dialog_full_content, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFullContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root view where
    // it is needed.
    return inflate(inflater, null, false);
  }

  public static DialogFullContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFullContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.dialog_full_content.
    return (DialogFullContentBinding) bind(component, view, R.layout.dialog_full_content);
  }
}
