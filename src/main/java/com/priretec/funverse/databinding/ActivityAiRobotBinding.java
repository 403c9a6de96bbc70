/*
 * Declares the abstract binding for the robot detail layout. The constructor stores twenty-four
 * views as final fields in alphabetical parameter order: the comment EditText, four images,
 * fourteen TextViews, three LinearLayouts, a RecyclerView and a ViewPager2. The field j sits where
 * that order puts it, between ivMore and llBottom. The static inflate and bind helpers all resolve
 * R.layout.activity_ai_robot through the library. They use DataBindingUtil.getDefaultComponent()
 * when no component is given, and the inflate overloads without a parent use a null, unattached
 * parent.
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
 * 机器人详情页（AiRobotActivity）。j is the unlock button (view id tvUnlock), hidden once the robot is unlocked.
 */
// genbind (h15)
public abstract class ActivityAiRobotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etComment;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivCollect;

  @NonNull
  public final android.widget.ImageView ivMore;

  /**
   * View id tvUnlock.
   */
  @NonNull
  public final android.widget.TextView j;

  @NonNull
  public final android.widget.LinearLayout llBottom;

  @NonNull
  public final android.widget.LinearLayout llCollect;

  @NonNull
  public final android.widget.LinearLayout llCommentInput;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTags;

  @NonNull
  public final android.widget.TextView tvCollectNum;

  @NonNull
  public final android.widget.TextView tvCreator;

  @NonNull
  public final android.widget.TextView tvIdNumber;

  @NonNull
  public final android.widget.TextView tvIntro;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvSend;

  @NonNull
  public final android.widget.TextView tvTabAbout;

  @NonNull
  public final android.widget.TextView tvTabComment;

  @NonNull
  public final android.widget.TextView tvTabStories;

  @NonNull
  public final android.widget.TextView tvTextChat;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvUnlockNum;

  @NonNull
  public final android.widget.TextView tvVideoChat;

  /**
   * Whoever holds the binding sets the pager's adapter and pages; this class only keeps the
   * reference.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Fourteen arguments are TextViews, j among them, so the compiler cannot catch a swapped pair. A
   * subclass must pass each view in exactly this position, since each field keeps whatever view
   * arrives in its slot.
   */
  protected ActivityAiRobotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etComment, android.widget.ImageView ivAvatar, android.widget.ImageView ivBack, android.widget.ImageView ivCollect, android.widget.ImageView ivMore, android.widget.TextView j, android.widget.LinearLayout llBottom, android.widget.LinearLayout llCollect, android.widget.LinearLayout llCommentInput, androidx.recyclerview.widget.RecyclerView rvTags, android.widget.TextView tvCollectNum, android.widget.TextView tvCreator, android.widget.TextView tvIdNumber, android.widget.TextView tvIntro, android.widget.TextView tvName, android.widget.TextView tvSend, android.widget.TextView tvTabAbout, android.widget.TextView tvTabComment, android.widget.TextView tvTabStories, android.widget.TextView tvTextChat, android.widget.TextView tvTitle, android.widget.TextView tvUnlockNum, android.widget.TextView tvVideoChat, androidx.viewpager2.widget.ViewPager2 viewPager) {
    // _localFieldCount is passed through to the base class; the subclass shown uses 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivMore = ivMore;
    // The constructor cannot check which view ends up in j; the subclass decides by the view it
    // passes sixth.
    this.j = j;
    this.llBottom = llBottom;
    this.llCollect = llCollect;
    this.llCommentInput = llCommentInput;
    this.rvTags = rvTags;
    this.tvCollectNum = tvCollectNum;
    this.tvCreator = tvCreator;
    this.tvIdNumber = tvIdNumber;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvSend = tvSend;
    this.tvTabAbout = tvTabAbout;
    this.tvTabComment = tvTabComment;
    this.tvTabStories = tvTabStories;
    this.tvTextChat = tvTextChat;
    this.tvTitle = tvTitle;
    this.tvUnlockNum = tvUnlockNum;
    this.tvVideoChat = tvVideoChat;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAiRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false lets root supply layout parameters only.
    return ViewDataBinding.<ActivityAiRobotBinding>inflateInternal(inflater, R.layout.activity_ai_robot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiRobotBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the overload below, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because the parent is null, the root gets no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ActivityAiRobotBinding>inflateInternal(inflater, R.layout.activity_ai_robot, null, false, component);
  }

  public static ActivityAiRobotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiRobotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_ai_robot layout.
    return (ActivityAiRobotBinding) bind(component, view, R.layout.activity_ai_robot);
  }
}
