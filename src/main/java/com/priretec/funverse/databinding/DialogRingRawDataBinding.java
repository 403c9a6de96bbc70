package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

/**
 * Views of the ring raw data dialog. The dialog reads them under one-letter names, given in the
 * order of the view ids; the notes give each view id.
 */
public abstract class DialogRingRawDataBinding extends ViewDataBinding {
  /**
   * View id btnCopyJson.
   */
  @NonNull
  public final TextView q;

  /**
   * View id btnFetchSdk.
   */
  @NonNull
  public final TextView r;

  /**
   * View id hsvCategories.
   */
  @NonNull
  public final HorizontalScrollView s;

  /**
   * View id ivClose.
   */
  @NonNull
  public final ImageView t;

  /**
   * View id llCategories.
   */
  @NonNull
  public final LinearLayout u;

  /**
   * View id llLoading.
   */
  @NonNull
  public final LinearLayout v;

  /**
   * View id llTopActions.
   */
  @NonNull
  public final LinearLayout w;

  /**
   * View id nsvContent.
   */
  @NonNull
  public final NestedScrollView x;

  /**
   * View id tabAll.
   */
  @NonNull
  public final TextView y;

  /**
   * View id tabBloodOxygen.
   */
  @NonNull
  public final TextView z;

  /**
   * View id tabDeviceInfo.
   */
  @NonNull
  public final TextView A;

  /**
   * View id tabHeart.
   */
  @NonNull
  public final TextView B;

  /**
   * View id tabNowStep.
   */
  @NonNull
  public final TextView C;

  /**
   * View id tabRealData.
   */
  @NonNull
  public final TextView D;

  /**
   * View id tabSleep.
   */
  @NonNull
  public final TextView E;

  /**
   * View id tabSport.
   */
  @NonNull
  public final TextView F;

  /**
   * View id tvDataSummary.
   */
  @NonNull
  public final TextView G;

  /**
   * View id tvEmptyPrompt.
   */
  @NonNull
  public final TextView H;

  /**
   * View id tvLoadingStatus.
   */
  @NonNull
  public final TextView I;

  /**
   * View id tvRawJson.
   */
  @NonNull
  public final TextView J;

  /**
   * View id tvSubtitle.
   */
  @NonNull
  public final TextView K;

  /**
   * View id tvTitle.
   */
  @NonNull
  public final TextView L;

  public DialogRingRawDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView q, TextView r, HorizontalScrollView s, ImageView t, LinearLayout u, LinearLayout v,
      LinearLayout w, NestedScrollView x, TextView y, TextView z, TextView A, TextView B,
      TextView C, TextView D, TextView E, TextView F, TextView G, TextView H, TextView I,
      TextView J, TextView K, TextView L) {
    super(_bindingComponent, _root, _localFieldCount);
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
    this.A = A;
    this.B = B;
    this.C = C;
    this.D = D;
    this.E = E;
    this.F = F;
    this.G = G;
    this.H = H;
    this.I = I;
    this.J = J;
    this.K = K;
    this.L = L;
  }

  @NonNull
  public static DialogRingRawDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRingRawDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRingRawDataBinding>inflateInternal(inflater, R.layout.dialog_ring_raw_data, root, attachToRoot, component);
  }
}
