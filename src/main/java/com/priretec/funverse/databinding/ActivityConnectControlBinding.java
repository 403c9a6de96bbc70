/*
 * Abstract binding for activity_connect_control that holds twenty id-tagged views as public final
 * fields. They cover buttons, a message input, two seek bars, two lists and several text views.
 * The constructor sets the fields once from what ActivityConnectControlBindingImpl passes. The
 * static inflate overloads end in inflateInternal with R.layout.activity_connect_control, and the
 * bind overloads end in the library bind with that id. DataBindingUtil's default component is used
 * when none is given.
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
 * Views of activity_connect_control.xml that have an id, one field each.
 */
public abstract class ActivityConnectControlBinding extends ViewDataBinding {
  /**
   * The fields are listed alphabetically by id. Each is assigned exactly once in the constructor
   * and cannot be reassigned.
   */
  @NonNull
  public final android.widget.TextView btnEnd;

  /**
   * All four btn-prefixed fields are typed as TextView, not Button, so callers see only TextView
   * methods on them.
   */
  @NonNull
  public final android.widget.TextView btnSend;

  @NonNull
  public final android.widget.TextView btnSystemVoice;

  @NonNull
  public final android.widget.TextView btnVoice;

  /**
   * etMessage is the only editable view among the twenty.
   */
  @NonNull
  public final android.widget.EditText etMessage;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * No adapter or layout manager is set on either RecyclerView here; they come back exactly as the
   * layout inflates them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBarrage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMode;

  /**
   * Neither SeekBar gets a listener from the binding, so progress changes reach code only through
   * listeners added after inflation.
   */
  @NonNull
  public final android.widget.SeekBar sbSuction;

  @NonNull
  public final android.widget.SeekBar sbVibration;

  @NonNull
  public final android.widget.TextView tvDuration;

  @NonNull
  public final android.widget.TextView tvId;

  @NonNull
  public final android.widget.TextView tvMyDevice;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvReceived;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvSuctionValue;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvVibrationValue;

  /**
   * Twenty view parameters in the same alphabetical order as the fields.
   * ActivityConnectControlBindingImpl picks each one from its own slot, so renaming or reordering
   * must be mirrored there.
   */
  protected ActivityConnectControlBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnEnd, android.widget.TextView btnSend, android.widget.TextView btnSystemVoice, android.widget.TextView btnVoice, android.widget.EditText etMessage, android.widget.ImageView ivAvatar, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView rvBarrage, androidx.recyclerview.widget.RecyclerView rvMode, android.widget.SeekBar sbSuction, android.widget.SeekBar sbVibration, android.widget.TextView tvDuration, android.widget.TextView tvId, android.widget.TextView tvMyDevice, android.widget.TextView tvName, android.widget.TextView tvReceived, android.widget.TextView tvStatus, android.widget.TextView tvSuctionValue, android.widget.TextView tvTitle, android.widget.TextView tvVibrationValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnd = btnEnd;
    this.btnSend = btnSend;
    this.btnSystemVoice = btnSystemVoice;
    this.btnVoice = btnVoice;
    this.etMessage = etMessage;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.rvBarrage = rvBarrage;
    this.rvMode = rvMode;
    this.sbSuction = sbSuction;
    this.sbVibration = sbVibration;
    this.tvDuration = tvDuration;
    this.tvId = tvId;
    this.tvMyDevice = tvMyDevice;
    this.tvName = tvName;
    this.tvReceived = tvReceived;
    this.tvStatus = tvStatus;
    this.tvSuctionValue = tvSuctionValue;
    this.tvTitle = tvTitle;
    this.tvVibrationValue = tvVibrationValue;
  }

  @NonNull
  public static ActivityConnectControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root, if not null, only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConnectControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id both selects the XML and tells the library which binding class to create.
    return ViewDataBinding.<ActivityConnectControlBinding>inflateInternal(inflater, R.layout.activity_connect_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConnectControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attach, so the returned tree has no parent yet.
    return ViewDataBinding.<ActivityConnectControlBinding>inflateInternal(inflater, R.layout.activity_connect_control, null, false, component);
  }

  public static ActivityConnectControlBinding bind(@NonNull View view) {
    // Uses the default component, as the no-component inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityConnectControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_connect_control.
    return (ActivityConnectControlBinding) bind(component, view, R.layout.activity_connect_control);
  }
}
