/*
 * Gives typed handles on four views of activity_id_info: a back image, two EditTexts with the
 * etName and etCardNumber ids, and a TextView under the btnSubmit id. Inflate overloads end in
 * inflateInternal with R.layout.activity_id_info, and bind wraps an inflated tree. The fields are
 * final and set once in the constructor.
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
 * 核对身份证信息页（IDInfoActivity）。
 */
public abstract class ActivityIdInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etCardNumber;

  @NonNull
  public final android.widget.TextView btnSubmit;

  /**
   * Called by the concrete subclass with views cast from its bindings array, in the same order as
   * slots 1 to 4.
   */
  public ActivityIdInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnBack,
      android.widget.EditText etName,
      android.widget.EditText etCardNumber,
      android.widget.TextView btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.etName = etName;
    this.etCardNumber = etCardNumber;
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public static ActivityIdInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIdInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIdInfoBinding>inflateInternal(inflater, R.layout.activity_id_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the three-argument overload with no parent and no attach, which then adds the
    // default component; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivityIdInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityIdInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIdInfoBinding) bind(component, view, R.layout.activity_id_info);
  }
}
