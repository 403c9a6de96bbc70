/*
 * Holds nine views of fragment_dream_robot (four ConstraintLayouts, an ImageView and four
 * TextViews) and inflates that layout through the data-binding runtime. It offers only the two
 * inflate overloads that take a parent and no bind method. Its constructor is public rather than
 * protected.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public abstract class FragmentDreamRobotBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCreateImage;

  @NonNull
  public final ConstraintLayout clCreateRobot;

  @NonNull
  public final ConstraintLayout clCreateVideo;

  @NonNull
  public final ConstraintLayout clCreateVoice;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvCreateImage;

  @NonNull
  public final TextView tvCreateRobotTitle;

  @NonNull
  public final TextView tvCreateVideo;

  @NonNull
  public final TextView tvCreateVoice;

  /**
   * Each field is assigned once from the views the subclass maps. Each is final and declared
   * non-null, so the subclass must supply a view for every one of them.
   */
  public FragmentDreamRobotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCreateImage, ConstraintLayout clCreateRobot,
      ConstraintLayout clCreateVideo, ConstraintLayout clCreateVoice, ImageView ivTopBg,
      TextView tvCreateImage, TextView tvCreateRobotTitle, TextView tvCreateVideo,
      TextView tvCreateVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCreateImage = clCreateImage;
    this.clCreateRobot = clCreateRobot;
    this.clCreateVideo = clCreateVideo;
    this.clCreateVoice = clCreateVoice;
    this.ivTopBg = ivTopBg;
    this.tvCreateImage = tvCreateImage;
    this.tvCreateRobotTitle = tvCreateRobotTitle;
    this.tvCreateVideo = tvCreateVideo;
    this.tvCreateVoice = tvCreateVoice;
  }

  @NonNull
  public static FragmentDreamRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDreamRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<FragmentDreamRobotBinding>inflateInternal(inflater, R.layout.fragment_dream_robot, root, attachToRoot, component);
  }
}
