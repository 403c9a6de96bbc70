/*
 * Holds direct references to the five id-bearing views of the language screen layout (a back
 * button, plus a Chinese row and an English row, each with a check view) and offers static ways to
 * get a filled instance. The inflate overloads all end in inflateInternal with
 * R.layout.activity_language. The bind overloads attach to a view of that layout that is already
 * inflated. The concrete subclass supplies the views through the protected constructor.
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
 * 语言（LanguageActivity）。
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.LinearLayout layoutChinese;

  @NonNull
  public final android.view.View checkChinese;

  @NonNull
  public final android.widget.LinearLayout layoutEnglish;

  @NonNull
  public final android.view.View checkEnglish;

  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnBack,
      android.widget.LinearLayout layoutChinese,
      android.view.View checkChinese,
      android.widget.LinearLayout layoutEnglish,
      android.view.View checkEnglish) {
    // The views arrive already found, so the constructor only stores them. _localFieldCount is the
    // number of observed fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layoutChinese = layoutChinese;
    this.checkChinese = checkChinese;
    this.layoutEnglish = layoutEnglish;
    this.checkEnglish = checkEnglish;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false inflates a detached view with no parent layout params. There
    // is no inflate(inflater, component) overload here, so this path always uses the default
    // component.
    return inflate(inflater, null, false);
  }

  public static ActivityLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLanguageBinding) bind(component, view, R.layout.activity_language);
  }
}
