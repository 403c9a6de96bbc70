/*
 * Base binding for the chat memory screen, holding final references to twenty-three views, among
 * them a memory list, a seek bar, a switch and an EmptyView. A subclass resolves the views and
 * passes them to the constructor in parameter order. This class only stores them, and all binding
 * logic lives in the subclass.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.fendavex.EasyConstraintLayout;
import com.github.fendavex.EasyTextView;
import com.github.fendavex.EasyView;
import com.kyleduo.switchbutton.SwitchButton;
import com.priretec.funverse.view.EmptyView;

public abstract class ActivityChatMemoryBinding extends ViewDataBinding {
  @NonNull
  public final EasyConstraintLayout clContainer;

  /**
   * EmptyView is a custom view from the app's view package, not an included binding, so no child
   * binding is tracked for it.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final EasyConstraintLayout clSecond;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final RecyclerView rvMemories;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  /**
   * Declared as EasyTextView, not EditText, so editing calls such as getText return what that
   * class provides.
   */
  @NonNull
  public final EasyTextView etInput;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final EasyView evFirst;

  @NonNull
  public final EasyView evSecond;

  /**
   * Parameter order must match the order of the subclass's casts, or a view of one type would be
   * assigned to a field of another and fail at cast time.
   */
  public ActivityChatMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyConstraintLayout clContainer, EmptyView emptyView, FrameLayout flContent, ImageView ivBack,
      ImageView ivAvatar, LinearLayout llFirst, EasyConstraintLayout clSecond, LinearLayout llSecond,
      LinearLayout llThird, RecyclerView rvMemories, SeekBar seekBar, SwitchButton switchButton,
      TextView tvTitle, TextView tvSubtitle, TextView tvTip, TextView tvCount, TextView tvLabel,
      TextView tvValue, EasyTextView etInput, TextView tvAction, TextView tvHint, EasyView evFirst,
      EasyView evSecond) {
    // The base class uses _localFieldCount to size its tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.emptyView = emptyView;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.llFirst = llFirst;
    this.clSecond = clSecond;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.rvMemories = rvMemories;
    this.seekBar = seekBar;
    this.switchButton = switchButton;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTip = tvTip;
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.etInput = etInput;
    this.tvAction = tvAction;
    this.tvHint = tvHint;
    this.evFirst = evFirst;
    this.evSecond = evSecond;
  }
}
