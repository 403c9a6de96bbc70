/*
 * Holds final references to the views of R.layout.activity_chat, from video players and chat lists
 * to input controls, menus and control panels, each assigned once by one protected constructor
 * that takes the views in field declaration order. Views arrive as their concrete types, including
 * ExoPlayer PlayerView, ConstraintLayout, RecyclerView and two project view classes, so callers
 * need no casts, while several fields are typed only as View. The inflate overloads default the
 * parent, attachment and component before calling ViewDataBinding.inflateInternal for this layout,
 * and the bind overloads wrap a view already inflated from it.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.priretec.funverse.view.GestureHandView;
import com.priretec.funverse.view.ShakeSeekBar;
import com.xmxyxl.funverse.R;

/**
 * 机器人聊天页（ChatActivity）：背景形象、视频区、顶部信息、聊天列表、输入栏、更多面板、菜单、设备控制面板。
 * The one-letter fields keep the names ChatActivity reads: s input box, q0 listening text, b0 more
 * panel, P/H history toggle, J inspiration button, t inspiration loading, Q collect, u comment,
 * r/S0 shake level, g0/V side buttons, d/b/p/q top and info blocks.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout clVideo;

  /**
   * An ExoPlayer PlayerView shows nothing until a player is attached with setPlayer; this binding
   * attaches none, so the screen must supply one.
   */
  @NonNull
  public final PlayerView playerView1;

  /**
   * Independent of playerView1: each PlayerView holds only the player set on it, if any.
   */
  @NonNull
  public final PlayerView playerView2;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * Typed as plain View, so any subclass behaviour behind it needs a cast by the caller.
   */
  @NonNull
  public final View waveView;

  /**
   * A third PlayerView, likewise empty until a player is set on it.
   */
  @NonNull
  public final PlayerView playerViewCommand;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRobotAvatar;

  @NonNull
  public final TextView tvRobotNameTop;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvLevel;

  /**
   * Shows progress within the ProgressBar's own min and max; the binding sets no range or value.
   */
  @NonNull
  public final ProgressBar pbLevel;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final ImageView ivAvatarBottom;

  @NonNull
  public final TextView tvRobotName;

  @NonNull
  public final ImageView ivRobotTag;

  @NonNull
  public final TextView tvRobotCreator;

  @NonNull
  public final ImageView Q;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final LinearLayout u;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final LinearLayout llTags;

  /**
   * A RecyclerView draws no items until it is given a layout manager and an adapter; none is set
   * here.
   */
  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final LinearLayout p;

  @NonNull
  public final LinearLayout q;

  @NonNull
  public final LinearLayout llDeviceStatus;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivDisconnect;

  @NonNull
  public final LinearLayout g0;

  @NonNull
  public final ImageView V;

  /**
   * Children of a ConstraintLayout are placed by their constraints, so setting one to GONE can
   * shift the views constrained to it.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout rvContainer;

  /**
   * As with rvTag, the layout manager and adapter must come from the screen, not from this
   * binding.
   */
  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final TextView resetTip;

  @NonNull
  public final TextView tvEstimatedSleeper;

  @NonNull
  public final TextView tvLimitTip;

  @NonNull
  public final ConstraintLayout clReply;

  @NonNull
  public final TextView tvUserMsg;

  @NonNull
  public final ImageView ivAiTag;

  @NonNull
  public final ImageView ivAiEditTag;

  @NonNull
  public final TextView tvSuammry;

  @NonNull
  public final ImageView ivSummaryNew;

  @NonNull
  public final ConstraintLayout clImgLoading;

  @NonNull
  public final ImageView ivImgLoadingPreview;

  /**
   * Another plain View field; only View methods such as visibility and alpha apply without a cast.
   */
  @NonNull
  public final View vImgLoadingMask;

  @NonNull
  public final ProgressBar pbImgLoading;

  @NonNull
  public final ImageView ivCloseImage;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final LinearLayout infoBottom;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivCommand;

  @NonNull
  public final TextView J;

  @NonNull
  public final ProgressBar t;

  @NonNull
  public final ConstraintLayout clInputText;

  @NonNull
  public final FrameLayout P;

  @NonNull
  public final ImageView H;

  @NonNull
  public final EditText s;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout b0;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvChatBg;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvAiEdit;

  @NonNull
  public final TextView tvBracket;

  @NonNull
  public final ConstraintLayout clVideoMenu;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView q0;

  /**
   * The six VoiceChatView fields are all plain Views held separately, so a change of visibility or
   * animation meant for the group must be applied to each one.
   */
  @NonNull
  public final View VoiceChatView1;

  @NonNull
  public final View VoiceChatView12;

  @NonNull
  public final View VoiceChatView13;

  @NonNull
  public final View VoiceChatView14;

  @NonNull
  public final View VoiceChatView15;

  @NonNull
  public final View VoiceChatView16;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final ConstraintLayout clPlaySelect;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ConstraintLayout clControlMask;

  @NonNull
  public final ConstraintLayout clControlPanel;

  @NonNull
  public final LinearLayout llControlMode;

  @NonNull
  public final ImageView ivModePrevious;

  @NonNull
  public final ImageView ivModeNext;

  @NonNull
  public final ShakeSeekBar r;

  @NonNull
  public final ImageView S0;

  /**
   * Kept as the project type GestureHandView, so its own methods are callable without a cast.
   */
  @NonNull
  public final GestureHandView vGestureHand;

  @NonNull
  public final ConstraintLayout clMenuInfo;

  @NonNull
  public final ConstraintLayout clMenuPanel;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView tvGesture;

  @NonNull
  public final TextView tvShake;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvClearChat;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final LinearLayout llMenuVoice;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvSwitchRobot;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final LinearLayout llAiChatCheck;

  @NonNull
  public final LinearLayout llAiChatWord;

  @NonNull
  public final TextView edAiPrompt;

  /**
   * Each argument lands in the field of the same name by position; with long runs of TextView,
   * ImageView and LinearLayout parameters, a reordered call compiles yet routes views to the wrong
   * fields, so any layout change must update field, parameter and assignment order together.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, ConstraintLayout clVideo, PlayerView playerView1, PlayerView playerView2, ImageView ivVideoCover, View waveView, PlayerView playerViewCommand, LinearLayout d, ImageView ivBack, ImageView ivRobotAvatar, TextView tvRobotNameTop, ImageView ivSex, TextView tvLevel, ProgressBar pbLevel, ImageView ivDevice, ImageView ivMenu, LinearLayout b, ImageView ivAvatarBottom, TextView tvRobotName, ImageView ivRobotTag, TextView tvRobotCreator, ImageView Q, TextView tvCollectNum, LinearLayout u, TextView tvCommentNum, LinearLayout llTags, RecyclerView rvTag, LinearLayout p, LinearLayout q, LinearLayout llDeviceStatus, TextView tvDeviceName, ImageView ivConnect, ImageView ivDisconnect, LinearLayout g0, ImageView V, ConstraintLayout clContent, FrameLayout rvContainer, RecyclerView rvChat, ConstraintLayout clLeft, TextView resetTip, TextView tvEstimatedSleeper, TextView tvLimitTip, ConstraintLayout clReply, TextView tvUserMsg, ImageView ivAiTag, ImageView ivAiEditTag, TextView tvSuammry, ImageView ivSummaryNew, ConstraintLayout clImgLoading, ImageView ivImgLoadingPreview, View vImgLoadingMask, ProgressBar pbImgLoading, ImageView ivCloseImage, ConstraintLayout clBottom, LinearLayout infoBottom, ImageView ivVideo, ImageView ivCommand, TextView J, ProgressBar t, ConstraintLayout clInputText, FrameLayout P, ImageView H, EditText s, ImageView ivVoice, ImageView ivKeyboard, ImageView ivSend, ImageView ivMore, LinearLayout b0, TextView tvCard, TextView tvPhoto, TextView tvAlbum, TextView tvChatBg, TextView tvModel, TextView tvMode, TextView tvReset, TextView tvAiEdit, TextView tvBracket, ConstraintLayout clVideoMenu, TextView tvCountDown, TextView tvDiamond, TextView q0, View VoiceChatView1, View VoiceChatView12, View VoiceChatView13, View VoiceChatView14, View VoiceChatView15, View VoiceChatView16, ImageView ivHangUp, ConstraintLayout clPlaySelect, TextView tvPlay, ImageView ivPlay, ImageView ivStop, ConstraintLayout clControlMask, ConstraintLayout clControlPanel, LinearLayout llControlMode, ImageView ivModePrevious, ImageView ivModeNext, ShakeSeekBar r, ImageView S0, GestureHandView vGestureHand, ConstraintLayout clMenuInfo, ConstraintLayout clMenuPanel, TextView tvSettingTitle, TextView tvGesture, TextView tvShake, TextView tvMusic, TextView tvStore, TextView tvClearChat, TextView tvHistory, TextView tvSetting, LinearLayout llMenuVoice, TextView tvVoice, TextView tvLanguage, TextView tvSwitchRobot, TextView tvReport, LinearLayout llAiChatCheck, LinearLayout llAiChatWord, TextView edAiPrompt) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its array of observed-field
    // listeners from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.clVideo = clVideo;
    this.playerView1 = playerView1;
    this.playerView2 = playerView2;
    this.ivVideoCover = ivVideoCover;
    this.waveView = waveView;
    this.playerViewCommand = playerViewCommand;
    this.d = d;
    this.ivBack = ivBack;
    this.ivRobotAvatar = ivRobotAvatar;
    this.tvRobotNameTop = tvRobotNameTop;
    this.ivSex = ivSex;
    this.tvLevel = tvLevel;
    this.pbLevel = pbLevel;
    this.ivDevice = ivDevice;
    this.ivMenu = ivMenu;
    this.b = b;
    this.ivAvatarBottom = ivAvatarBottom;
    this.tvRobotName = tvRobotName;
    this.ivRobotTag = ivRobotTag;
    this.tvRobotCreator = tvRobotCreator;
    this.Q = Q;
    this.tvCollectNum = tvCollectNum;
    this.u = u;
    this.tvCommentNum = tvCommentNum;
    this.llTags = llTags;
    this.rvTag = rvTag;
    this.p = p;
    this.q = q;
    this.llDeviceStatus = llDeviceStatus;
    this.tvDeviceName = tvDeviceName;
    this.ivConnect = ivConnect;
    this.ivDisconnect = ivDisconnect;
    this.g0 = g0;
    this.V = V;
    this.clContent = clContent;
    this.rvContainer = rvContainer;
    this.rvChat = rvChat;
    this.clLeft = clLeft;
    this.resetTip = resetTip;
    this.tvEstimatedSleeper = tvEstimatedSleeper;
    this.tvLimitTip = tvLimitTip;
    this.clReply = clReply;
    this.tvUserMsg = tvUserMsg;
    this.ivAiTag = ivAiTag;
    this.ivAiEditTag = ivAiEditTag;
    this.tvSuammry = tvSuammry;
    this.ivSummaryNew = ivSummaryNew;
    this.clImgLoading = clImgLoading;
    this.ivImgLoadingPreview = ivImgLoadingPreview;
    this.vImgLoadingMask = vImgLoadingMask;
    this.pbImgLoading = pbImgLoading;
    this.ivCloseImage = ivCloseImage;
    this.clBottom = clBottom;
    this.infoBottom = infoBottom;
    this.ivVideo = ivVideo;
    this.ivCommand = ivCommand;
    this.J = J;
    this.t = t;
    this.clInputText = clInputText;
    this.P = P;
    this.H = H;
    this.s = s;
    this.ivVoice = ivVoice;
    this.ivKeyboard = ivKeyboard;
    this.ivSend = ivSend;
    this.ivMore = ivMore;
    this.b0 = b0;
    this.tvCard = tvCard;
    this.tvPhoto = tvPhoto;
    this.tvAlbum = tvAlbum;
    this.tvChatBg = tvChatBg;
    this.tvModel = tvModel;
    this.tvMode = tvMode;
    this.tvReset = tvReset;
    this.tvAiEdit = tvAiEdit;
    this.tvBracket = tvBracket;
    this.clVideoMenu = clVideoMenu;
    this.tvCountDown = tvCountDown;
    this.tvDiamond = tvDiamond;
    this.q0 = q0;
    this.VoiceChatView1 = VoiceChatView1;
    this.VoiceChatView12 = VoiceChatView12;
    this.VoiceChatView13 = VoiceChatView13;
    this.VoiceChatView14 = VoiceChatView14;
    this.VoiceChatView15 = VoiceChatView15;
    this.VoiceChatView16 = VoiceChatView16;
    this.ivHangUp = ivHangUp;
    this.clPlaySelect = clPlaySelect;
    this.tvPlay = tvPlay;
    this.ivPlay = ivPlay;
    this.ivStop = ivStop;
    this.clControlMask = clControlMask;
    this.clControlPanel = clControlPanel;
    this.llControlMode = llControlMode;
    this.ivModePrevious = ivModePrevious;
    this.ivModeNext = ivModeNext;
    this.r = r;
    this.S0 = S0;
    this.vGestureHand = vGestureHand;
    this.clMenuInfo = clMenuInfo;
    this.clMenuPanel = clMenuPanel;
    this.tvSettingTitle = tvSettingTitle;
    this.tvGesture = tvGesture;
    this.tvShake = tvShake;
    this.tvMusic = tvMusic;
    this.tvStore = tvStore;
    this.tvClearChat = tvClearChat;
    this.tvHistory = tvHistory;
    this.tvSetting = tvSetting;
    this.llMenuVoice = llMenuVoice;
    this.tvVoice = tvVoice;
    this.tvLanguage = tvLanguage;
    this.tvSwitchRobot = tvSwitchRobot;
    this.tvReport = tvReport;
    this.llAiChatCheck = llAiChatCheck;
    this.llAiChatWord = llAiChatWord;
    this.edAiPrompt = edAiPrompt;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated layout is added to root, while the
   * binding returned still describes the layout's own root view.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which builds the binding class for this
    // layout id and returns it typed as ActivityChatBinding.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach give a detached root whose layout_ attributes are not
    // applied; the caller must add it to a parent itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view already has a binding stored on it, that instance is returned and cast, so a
    // binding of another layout fails here with ClassCastException.
    return (ActivityChatBinding) bind(component, view, R.layout.activity_chat);
  }
}
