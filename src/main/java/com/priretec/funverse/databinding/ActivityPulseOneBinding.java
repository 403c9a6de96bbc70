/*
 * Declares the typed view fields of the pulse screen binding and fills them in its constructor.
 * Every field is final and marked non-null, so each view must be supplied at construction and none
 * can be replaced later. The constructor passes the binding component, root and observed-field
 * count up to ViewDataBinding, then copies each view argument into the field of the same name.
 * ActivityPulseOneBindingImpl supplies the views from its bindings array and does the binding
 * work.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so instances come only from a subclass such as ActivityPulseOneBindingImpl.
 */
public abstract class ActivityPulseOneBinding extends ViewDataBinding {
@NonNull
public final com.github.fendavex.EasyTextView btnRhythm;

@NonNull
public final com.github.fendavex.EasyConstraintLayout clDeviceCard;

@NonNull
public final com.github.fendavex.EasyTextView dotStatus;

@NonNull
public final android.widget.ImageView ivBack;

@NonNull
public final android.widget.ImageView ivBasicArrow;

@NonNull
public final com.github.fendavex.EasyConstraintLayout ivBasicControl;

@NonNull
public final android.widget.ImageView ivBasicIcon;

@NonNull
public final androidx.constraintlayout.widget.ConstraintLayout ivDeviceExclusive;

@NonNull
public final android.widget.ImageView ivDeviceImage;

@NonNull
public final android.widget.ImageView ivRemoteArrow;

@NonNull
public final com.github.fendavex.EasyConstraintLayout ivRemoteControl;

@NonNull
public final android.widget.ImageView ivRemoteIcon;

@NonNull
public final androidx.constraintlayout.widget.ConstraintLayout ivRhythmMaster;

/**
 * ConstraintLayout here is the imported short name of the same androidx class used fully qualified
 * in the other fields.
 */
@NonNull
public final ConstraintLayout ivRippleInteract;

@NonNull
public final android.widget.LinearLayout ivSetting;

@NonNull
public final com.github.fendavex.EasyTextView ivStatus;

@NonNull
public final androidx.constraintlayout.widget.ConstraintLayout ivStopChallenge;

@NonNull
public final android.widget.ImageView ivVipLock;

@NonNull
public final android.widget.LinearLayout llDeviceStatus;

@NonNull
public final TextView tvAiInteractionSub;

@NonNull
public final TextView tvAiInteractionTitle;

@NonNull
public final TextView tvBattery;

@NonNull
public final TextView tvCommonControlTitle;

@NonNull
public final TextView tvDeviceCategory;

@NonNull
public final TextView tvDeviceName;

@NonNull
public final TextView tvExclusiveTitle;

@NonNull
public final TextView tvRhythmTitle;

@NonNull
public final TextView tvRippleTitle;

@NonNull
public final TextView tvStatusText;

@NonNull
public final TextView tvStopTitle;

@NonNull
public final TextView tvTitle;

/**
 * Title bar that is pushed below the status bar.
 */
@NonNull
public final android.widget.RelativeLayout rootView;

/**
 * Arguments are taken by position; since many neighbouring parameters share a type, such as the
 * run of TextViews, swapping two of them still compiles but puts the wrong view in each field.
 */
public ActivityPulseOneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.fendavex.EasyTextView btnRhythm
        , com.github.fendavex.EasyConstraintLayout clDeviceCard
        , com.github.fendavex.EasyTextView dotStatus
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivBasicArrow
        , com.github.fendavex.EasyConstraintLayout ivBasicControl
        , android.widget.ImageView ivBasicIcon
        , androidx.constraintlayout.widget.ConstraintLayout ivDeviceExclusive
        , android.widget.ImageView ivDeviceImage
        , android.widget.ImageView ivRemoteArrow
        , com.github.fendavex.EasyConstraintLayout ivRemoteControl
        , android.widget.ImageView ivRemoteIcon
        , androidx.constraintlayout.widget.ConstraintLayout ivRhythmMaster
        , ConstraintLayout ivRippleInteract
        , android.widget.LinearLayout ivSetting
        , com.github.fendavex.EasyTextView ivStatus
        , androidx.constraintlayout.widget.ConstraintLayout ivStopChallenge
        , android.widget.ImageView ivVipLock
        , android.widget.LinearLayout llDeviceStatus
        , TextView tvAiInteractionSub
        , TextView tvAiInteractionTitle
        , TextView tvBattery
        , TextView tvCommonControlTitle
        , TextView tvDeviceCategory
        , TextView tvDeviceName
        , TextView tvExclusiveTitle
        , TextView tvRhythmTitle
        , TextView tvRippleTitle
        , TextView tvStatusText
        , TextView tvStopTitle
        , TextView tvTitle
        , android.widget.RelativeLayout rootView
    ) {
        // _localFieldCount sizes the superclass's table of observed fields;
        // ActivityPulseOneBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given, without checks.
        this.btnRhythm = btnRhythm;
        this.clDeviceCard = clDeviceCard;
        this.dotStatus = dotStatus;
        this.ivBack = ivBack;
        this.ivBasicArrow = ivBasicArrow;
        this.ivBasicControl = ivBasicControl;
        this.ivBasicIcon = ivBasicIcon;
        this.ivDeviceExclusive = ivDeviceExclusive;
        this.ivDeviceImage = ivDeviceImage;
        this.ivRemoteArrow = ivRemoteArrow;
        this.ivRemoteControl = ivRemoteControl;
        this.ivRemoteIcon = ivRemoteIcon;
        this.ivRhythmMaster = ivRhythmMaster;
        this.ivRippleInteract = ivRippleInteract;
        this.ivSetting = ivSetting;
        this.ivStatus = ivStatus;
        this.ivStopChallenge = ivStopChallenge;
        this.ivVipLock = ivVipLock;
        this.llDeviceStatus = llDeviceStatus;
        this.tvAiInteractionSub = tvAiInteractionSub;
        this.tvAiInteractionTitle = tvAiInteractionTitle;
        this.tvBattery = tvBattery;
        this.tvCommonControlTitle = tvCommonControlTitle;
        this.tvDeviceCategory = tvDeviceCategory;
        this.tvDeviceName = tvDeviceName;
        this.tvExclusiveTitle = tvExclusiveTitle;
        this.tvRhythmTitle = tvRhythmTitle;
        this.tvRippleTitle = tvRippleTitle;
        this.tvStatusText = tvStatusText;
        this.tvStopTitle = tvStopTitle;
        this.tvTitle = tvTitle;
        // This field is the RelativeLayout the subclass passes from slot 1, separate from the
        // _root view handed to super.
        this.rootView = rootView;
    }
}
