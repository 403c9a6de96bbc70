/*
 * Holds final references to the seven id-carrying views of the dialog_operation_custom layout, so
 * dialog code can reach them without looking each one up by id. Instances come only from the two
 * static inflate methods. Both hand this layout's id to the data binding runtime, which builds the
 * concrete subclass and passes the found views into the constructor. No bind method is offered, so
 * an already inflated view cannot be wrapped through this class.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public abstract class DialogOperationCustomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCloseBottom;

  @NonNull
  public final ImageView ivCloseTop;

  @NonNull
  public final ImageView ivDynamic;

  /**
   * The generated subclass calls this after the views are located. The first three arguments go to
   * ViewDataBinding unchanged, and nothing here checks that the views belong to this layout.
   */
  public DialogOperationCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clRoot, FrameLayout fragmentContainer,
      ImageView ivBg, ImageView ivCloseBottom, ImageView ivCloseTop, ImageView ivDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.fragmentContainer = fragmentContainer;
    this.ivBg = ivBg;
    this.ivCloseBottom = ivCloseBottom;
    this.ivCloseTop = ivCloseTop;
    this.ivDynamic = ivDynamic;
  }

  @NonNull
  public static DialogOperationCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as default, which can be null if
    // none was set, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOperationCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller must add the binding's root view itself.
    return ViewDataBinding.<DialogOperationCustomBinding>inflateInternal(inflater, R.layout.dialog_operation_custom, root, attachToRoot, component);
  }
}
