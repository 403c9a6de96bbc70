/*
 * Declares typed handles to the sixteen views with ids in the voice selection layout, and the
 * inflate and bind entry points for R.layout.activity_select_voice. The views are a back image,
 * confirm and more text buttons, four tab groups, and a list. Each tab group pairs a LinearLayout
 * container, a text view and a plain View line. Overloads without a component use the default one,
 * and those without a parent inflate detached.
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
 * 音色选择（SelectVoiceActivity）。
 */
// genbind (h15)
public abstract class ActivitySelectVoiceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView confirmButton;

  @NonNull
  public final android.widget.TextView moreButton;

  /**
   * The four tab groups repeat one shape, a container, a line and a text. Code that loops over
   * tabs has to list each numbered field by name, since no array or collection holds them.
   */
  @NonNull
  public final android.widget.LinearLayout tab1Layout;

  /**
   * Typed only as View, so only the base View methods are available without a cast.
   */
  @NonNull
  public final android.view.View tab1Line;

  @NonNull
  public final android.widget.TextView tab1Text;

  @NonNull
  public final android.widget.LinearLayout tab2Layout;

  @NonNull
  public final android.view.View tab2Line;

  @NonNull
  public final android.widget.TextView tab2Text;

  @NonNull
  public final android.widget.LinearLayout tab3Layout;

  @NonNull
  public final android.view.View tab3Line;

  @NonNull
  public final android.widget.TextView tab3Text;

  @NonNull
  public final android.widget.LinearLayout tab4Layout;

  @NonNull
  public final android.view.View tab4Line;

  @NonNull
  public final android.widget.TextView tab4Text;

  /**
   * The single list view in the layout.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView voiceList;

  /**
   * Sixteen view parameters in alphabetical field order, so within each tab the order is Layout,
   * Line, Text. The concrete class must read its slots in this exact sequence.
   */
  protected ActivitySelectVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backButton, android.widget.TextView confirmButton, android.widget.TextView moreButton, android.widget.LinearLayout tab1Layout, android.view.View tab1Line, android.widget.TextView tab1Text, android.widget.LinearLayout tab2Layout, android.view.View tab2Line, android.widget.TextView tab2Text, android.widget.LinearLayout tab3Layout, android.view.View tab3Line, android.widget.TextView tab3Text, android.widget.LinearLayout tab4Layout, android.view.View tab4Line, android.widget.TextView tab4Text, androidx.recyclerview.widget.RecyclerView voiceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.moreButton = moreButton;
    this.tab1Layout = tab1Layout;
    this.tab1Line = tab1Line;
    this.tab1Text = tab1Text;
    this.tab2Layout = tab2Layout;
    this.tab2Line = tab2Line;
    this.tab2Text = tab2Text;
    this.tab3Layout = tab3Layout;
    this.tab3Line = tab3Line;
    this.tab3Text = tab3Text;
    this.tab4Layout = tab4Layout;
    this.tab4Line = tab4Line;
    this.tab4Text = tab4Text;
    this.voiceList = voiceList;
  }

  @NonNull
  public static ActivitySelectVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component. With attachToRoot true the tree joins root; otherwise root
    // gives only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflation path ends in this base-class call for the layout id.
    return ViewDataBinding.<ActivitySelectVoiceBinding>inflateInternal(inflater, R.layout.activity_select_voice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the tree detached, with no layout parameters taken from a parent.
    return ViewDataBinding.<ActivitySelectVoiceBinding>inflateInternal(inflater, R.layout.activity_select_voice, null, false, component);
  }

  public static ActivitySelectVoiceBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class picks the binding by layout id; the cast assumes activity_select_voice.
    return (ActivitySelectVoiceBinding) bind(component, view, R.layout.activity_select_voice);
  }
}
