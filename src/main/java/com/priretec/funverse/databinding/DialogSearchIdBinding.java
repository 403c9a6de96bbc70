/*
 * Gives typed, final references to the two id-bearing views of the dialog_search_id layout, along
 * with static ways to create or attach a binding for it. Inflate overloads without a component
 * fill in the default one, and all of them reach inflateInternal with R.layout.dialog_search_id.
 * Both bind overloads resolve the binding class from that same layout id. The concrete subclass
 * assigns the fields once, in the constructor.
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
 * Views of dialog_search_id.xml that have an id, one field each.
 */
public abstract class DialogSearchIdBinding extends ViewDataBinding {
  /**
   * Holds the view the subclass finds under R.id.etCode.
   */
  @NonNull
  public final android.widget.EditText a;

  /**
   * Holds the R.id.btnSearch view, typed only as TextView.
   */
  @NonNull
  public final android.widget.TextView d;

  /**
   * The subclass passes 0 for _localFieldCount, since this layout has no observable fields to
   * track.
   */
  protected DialogSearchIdBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText a, android.widget.TextView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.d = d;
  }

  @NonNull
  public static DialogSearchIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, a non-null root still supplies layout params for the inflated root
   * view.
   */
  @NonNull
  public static DialogSearchIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSearchIdBinding>inflateInternal(inflater, R.layout.dialog_search_id, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is used, so the returned root is detached and the caller must attach it.
   */
  @NonNull
  public static DialogSearchIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSearchIdBinding>inflateInternal(inflater, R.layout.dialog_search_id, null, false, component);
  }

  public static DialogSearchIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from dialog_search_id, because the layout id picks
   * which binding class is built.
   */
  public static DialogSearchIdBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSearchIdBinding) bind(component, view, R.layout.dialog_search_id);
  }
}
