/*
 * Holds seven final references to the id-bearing views of activity_real_name_auth. These are two
 * EditTexts, two EasyLinearLayouts, two ImageViews and a TextView. Static inflate overloads create
 * the layout through ViewDataBinding.inflateInternal, and bind overloads attach to a view that is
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
 * 实名认证页（RealNameAuthActivity）。
 */
public abstract class ActivityRealNameAuthBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backIcon;

  @NonNull
  public final com.github.fendavex.EasyLinearLayout nameLayout;

  @NonNull
  public final android.widget.EditText nameEdit;

  @NonNull
  public final com.github.fendavex.EasyLinearLayout idNumLayout;

  @NonNull
  public final android.widget.EditText idNumEdit;

  @NonNull
  public final android.widget.ImageView eyeIcon;

  @NonNull
  public final android.widget.TextView submitButton;

  /**
   * Each view is stored as passed. The shown subclass supplies them from slots 1 to 7 in this same
   * order and passes 0 for _localFieldCount.
   */
  public ActivityRealNameAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backIcon,
      com.github.fendavex.EasyLinearLayout nameLayout,
      android.widget.EditText nameEdit,
      com.github.fendavex.EasyLinearLayout idNumLayout,
      android.widget.EditText idNumEdit,
      android.widget.ImageView eyeIcon,
      android.widget.TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.nameLayout = nameLayout;
    this.nameEdit = nameEdit;
    this.idNumLayout = idNumLayout;
    this.idNumEdit = idNumEdit;
    this.eyeIcon = eyeIcon;
    this.submitButton = submitButton;
  }

  /**
   * Uses the default component. With attachToRoot true the tree joins root; otherwise root, which
   * may be null, only lends layout parameters.
   */
  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The base class inflates R.layout.activity_real_name_auth, maps its views and returns the
    // binding.
    return ViewDataBinding.<ActivityRealNameAuthBinding>inflateInternal(inflater, R.layout.activity_real_name_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the default component is used and the tree
    // comes back detached.
    return inflate(inflater, null, false);
  }

  public static ActivityRealNameAuthBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRealNameAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_real_name_auth.
    return (ActivityRealNameAuthBinding) bind(component, view, R.layout.activity_real_name_auth);
  }
}
