/*
 * Abstract binding for layout activity_setting that holds ten id'd views as final fields. These
 * are row containers typed as LinearLayouts, a Switch, a status TextView, and back and logout
 * controls. The constructor, which the generated subclass calls with views from its bindings
 * array, stores them in the order received. Static inflate methods create the layout through
 * inflateInternal, and bind wraps an existing root; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * 设置页（SettingActivity）。
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.LinearLayout accountItem;

  /**
   * Typed as the platform Switch, so the layout element with this id must be a Switch or a
   * subclass, or the subclass constructor's cast fails.
   */
  @NonNull
  public final android.widget.Switch autoConnectSwitch;

  @NonNull
  public final android.widget.LinearLayout youngItem;

  @NonNull
  public final android.widget.TextView youngStatusText;

  @NonNull
  public final android.widget.LinearLayout authConnectItem;

  @NonNull
  public final android.widget.LinearLayout languageItem;

  @NonNull
  public final android.widget.LinearLayout noiseItem;

  @NonNull
  public final android.widget.LinearLayout aboutUsItem;

  @NonNull
  public final android.widget.TextView logoutButton;

  /**
   * Parameters follow the subclass's slot order 1 to 10 rather than name order, so the n-th view
   * argument comes from bindings[n].
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backButton,
      android.widget.LinearLayout accountItem,
      android.widget.Switch autoConnectSwitch,
      android.widget.LinearLayout youngItem,
      android.widget.TextView youngStatusText,
      android.widget.LinearLayout authConnectItem,
      android.widget.LinearLayout languageItem,
      android.widget.LinearLayout noiseItem,
      android.widget.LinearLayout aboutUsItem,
      android.widget.TextView logoutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.accountItem = accountItem;
    this.autoConnectSwitch = autoConnectSwitch;
    this.youngItem = youngItem;
    this.youngStatusText = youngStatusText;
    this.authConnectItem = authConnectItem;
    this.languageItem = languageItem;
    this.noiseItem = noiseItem;
    this.aboutUsItem = aboutUsItem;
    this.logoutButton = logoutButton;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the three-argument overload with a null parent and attachToRoot false, which in
    // turn supplies DataBindingUtil.getDefaultComponent(); the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_setting layout; the cast narrows the generic result.
    return (ActivitySettingBinding) bind(component, view, R.layout.activity_setting);
  }
}
