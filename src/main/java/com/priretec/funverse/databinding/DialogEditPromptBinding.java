/*
 * Exposes the prompt dialog's two text inputs and two buttons as final fields and offers static
 * inflate and bind entry points for R.layout.dialog_edit_prompt. The views come in once through
 * the protected constructor and are never reassigned. Every path reaches inflateInternal or bind
 * with that layout id, and overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xmxyxl.funverse.R;

/**
 * 管理员编辑提示词弹窗（EditPromptDialog）：模型提示词与设备提示词，保存后重置上下文。
 */
public abstract class DialogEditPromptBinding extends ViewDataBinding {
  @NonNull
  public final EditText promptEdit;

  @NonNull
  public final EditText devicePromptEdit;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView saveButton;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0 because nothing in
   * this layout is observed.
   */
  protected DialogEditPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText promptEdit, EditText devicePromptEdit, TextView cancelButton, TextView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promptEdit = promptEdit;
    this.devicePromptEdit = devicePromptEdit;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
  }

  @NonNull
  public static DialogEditPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogEditPromptBinding>inflateInternal(inflater, R.layout.dialog_edit_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // No component overload for a detached inflate exists here, so this one routes through the
    // three-argument form and still ends at the default component.
    return inflate(inflater, null, false);
  }

  public static DialogEditPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEditPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_edit_prompt layout, since bind picks
    // the binding class from the layout id.
    return (DialogEditPromptBinding) bind(component, view, R.layout.dialog_edit_prompt);
  }
}
