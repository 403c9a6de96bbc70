/*
 * Binds the row layout for one energy purchase option to typed view fields without data binding
 * expressions. inflate always inflates detached, attaches to the parent itself only when asked,
 * and then passes the new root to bind. bind looks up each required child by id in a fixed order
 * and stops at the first one it cannot find. A successful bind returns an object that just holds
 * the found views, with the layout root kept as both rootView and rootLayout.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.fendavex.EasyTextView;
import com.xmxyxl.funverse.R;

public final class ItemBuyEnergyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final EasyTextView tagText;

  @NonNull
  public final View vDivider;

  /**
   * Each tv/iv parameter is stored under a longer field name (tvAmount becomes amountText,
   * ivCurrency becomes currencyIcon), so callers must use the field names and not the layout ids.
   */
  public ItemBuyEnergyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivCurrency, @NonNull LinearLayout llAmount, @NonNull TextView tvAmount,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull EasyTextView tvTag, @NonNull View vDivider) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.currencyIcon = ivCurrency;
    this.llAmount = llAmount;
    this.amountText = tvAmount;
    this.descText = tvDesc;
    this.nameText = tvName;
    this.priceText = tvPrice;
    this.tagText = tvTag;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBuyEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item root itself and not the
    // parent, which bind needs. When attachToParent is true, parent must be non-null because it is
    // then used directly in addView.
    View root = inflater.inflate(R.layout.item_buy_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to ConstraintLayout throws ClassCastException if a view of another type
   * is passed in.
   */
  public static ItemBuyEnergyBinding bind(@NonNull View rootView) {
    // The root view also serves as the rootLayout view
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. Only a full run of lookups reaches the return inside it.
    missingId: {
      id = R.id.ivCurrency;
      ImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTag;
      EasyTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The same ConstraintLayout is passed for both rootView and rootLayout, so the two fields
      // always hold the same view.
      return new ItemBuyEnergyBinding(rootLayout, rootLayout, ivCurrency, llAmount,
          tvAmount, tvDesc, tvName, tvPrice, tvTag, vDivider);
    }
    // If tvDesc is absent, id is R.id.tvDesc at this point, and the message names that resource,
    // for example "…:id/tvDesc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
