/*
 * Gives a typed binding for fragment_high_play_shake with no view fields of its own, so its
 * content is reached only through getRoot(). Both inflate paths end in inflateInternal and both
 * bind paths in the base bind. The overloads without a component use DataBindingUtil's default
 * one.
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
 * Views of fragment_high_play_shake.xml that have an id, one field each.
 */
public abstract class FragmentHighPlayShakeBinding extends ViewDataBinding {
  /**
   * Hands the root and the observable-field count to ViewDataBinding; the generated subclass
   * passes 0 for the count.
   */
  protected FragmentHighPlayShakeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentHighPlayShakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHighPlayShakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHighPlayShakeBinding>inflateInternal(inflater, R.layout.fragment_high_play_shake, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHighPlayShakeBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached, so it must be added to a container by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHighPlayShakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHighPlayShakeBinding>inflateInternal(inflater, R.layout.fragment_high_play_shake, null, false, component);
  }

  public static FragmentHighPlayShakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHighPlayShakeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout id to the base bind means the view must be the root of an inflated
    // fragment_high_play_shake for the cast to hold.
    return (FragmentHighPlayShakeBinding) bind(component, view, R.layout.fragment_high_play_shake);
  }
}
