/*
 * Binds the row layout for one energy record to typed fields without data binding. inflate
 * inflates detached, attaches to the parent only when asked, and calls bind. bind finds four
 * required children by id in order and throws on the first one that is absent. The root has to be
 * an EasyConstraintLayout, and getRoot returns it.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.fendavex.EasyConstraintLayout;
import com.xmxyxl.funverse.R;

public final class ItemEnergyRecordBinding implements ViewBinding {
  @NonNull
  public final EasyConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  public ItemEnergyRecordBinding(@NonNull EasyConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.amountText = tvAmount;
    this.dateText = tvDate;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public EasyConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemEnergyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root, and bind needs exactly that. If
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_energy_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEnergyRecordBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id that failed, and the code after the
    // block reports it.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not an EasyConstraintLayout.
      return new ItemEnergyRecordBinding((EasyConstraintLayout) rootView, ivIcon, tvAmount, tvDate,
          tvTitle);
    }
    // If tvDate is absent, the exception message names the tvDate resource, because id was last
    // set to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
