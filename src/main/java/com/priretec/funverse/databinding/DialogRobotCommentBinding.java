/*
 * Keeps direct references to the four views in the dialog_robot_comment layout that carry ids, and
 * offers static factories that either inflate that layout or attach to a root that is already
 * inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout
 * id. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * four view fields are set once, in the constructor, from views the subclass has already found.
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
 * 聊天页里的评论弹窗（RobotCommentDialog）。f = comment count (tvCommentCount), e = list (rvComments), d = input (etComment), b = input bar (llInput).
 */
// genbind (h15)
public abstract class DialogRobotCommentBinding extends ViewDataBinding {
  /**
   * View id llInput.
   */
  @NonNull
  public final android.widget.LinearLayout b;

  /**
   * View id etComment.
   */
  @NonNull
  public final android.widget.EditText d;

  /**
   * View id rvComments.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView e;

  /**
   * View id tvCommentCount.
   */
  @NonNull
  public final android.widget.TextView f;

  /**
   * Only subclasses call this, passing views already located by id; _localFieldCount tells the
   * base class how many observable fields it must track, and the subclass passes 0.
   */
  protected DialogRobotCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout b, android.widget.EditText d, androidx.recyclerview.widget.RecyclerView e, android.widget.TextView f) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @NonNull
  public static DialogRobotCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRobotCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root's layout params are resolved against
    // root but the view is not added; with a null root they are dropped.
    return ViewDataBinding.<DialogRobotCommentBinding>inflateInternal(inflater, R.layout.dialog_robot_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRobotCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRobotCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attachment, so the caller sets layout params when it adds the
    // returned root to a container.
    return ViewDataBinding.<DialogRobotCommentBinding>inflateInternal(inflater, R.layout.dialog_robot_comment, null, false, component);
  }

  public static DialogRobotCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRobotCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by layout id and the result is cast to this type, so view must be the root
    // that dialog_robot_comment inflates.
    return (DialogRobotCommentBinding) bind(component, view, R.layout.dialog_robot_comment);
  }
}
