/*
 * Abstract binding for the wallet layout. It holds an ImageView, two RecyclerViews and two
 * TextViews as public final fields, which the subclass constructor fills once. The inflate
 * overloads inflate R.layout.activity_wallet and return its binding. The bind overloads attach a
 * binding to a view that was already inflated from that layout. Overloads that take no component
 * use DataBindingUtil's default component.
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
 * 钱包（WalletActivity）。
 */
// genbind (h18)
public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCoin;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPayType;

  @NonNull
  public final android.widget.TextView tvCoinNum;

  @NonNull
  public final android.widget.TextView tvDetail;

  /**
   * Protected, so only a subclass that has already found the views calls it. Each view is stored
   * as given and never reassigned.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView rvCoin, androidx.recyclerview.widget.RecyclerView rvPayType, android.widget.TextView tvCoinNum, android.widget.TextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvCoin = rvCoin;
    this.rvPayType = rvPayType;
    this.tvCoinNum = tvCoinNum;
    this.tvDetail = tvDetail;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. If it is false, root only
    // supplies layout parameters, and a null root gives none.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned tree is detached and the
    // caller places it, for example with setContentView.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind returns the general binding type. The view should
    // be the root of activity_wallet.
    return (ActivityWalletBinding) bind(component, view, R.layout.activity_wallet);
  }
}
