/*
 * Holds a LinearLayout, a ProgressBar and a TextView as final fields, set once by the public
 * constructor. Unlike the other bindings here it has no inflate or bind factories, so instances
 * come only through a subclass.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_connecting (ui.device.dialog.ConnectingDialog).
 */
public abstract class DialogConnectingBinding extends ViewDataBinding {
  public final LinearLayout connectingLayout;

  public final ProgressBar progressBar;

  public final TextView tvContent;

  public DialogConnectingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout connectingLayout, ProgressBar progressBar, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectingLayout = connectingLayout;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
  }
}
