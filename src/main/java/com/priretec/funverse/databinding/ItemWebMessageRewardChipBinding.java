/*
 * Binds a reward chip whose root is an EasyLinearLayout holding an icon and an amount text. bind
 * looks up both children by id. It returns a new binding when both exist, and otherwise throws
 * NullPointerException naming the first missing id.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.fendavex.EasyLinearLayout;
import com.xmxyxl.funverse.R;

public final class ItemWebMessageRewardChipBinding implements ViewBinding {
  public final EasyLinearLayout rootView;

  public final ImageView icon;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  public final EasyLinearLayout root;

  public final TextView amount;

  public ItemWebMessageRewardChipBinding(EasyLinearLayout rootView,
      ImageView icon, EasyLinearLayout root, TextView amount) {
    this.rootView = rootView;
    this.icon = icon;
    this.root = root;
    this.amount = amount;
  }

  @Override
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  public static ItemWebMessageRewardChipBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivChipIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException, before the amount is looked
      // up.
      EasyLinearLayout root = (EasyLinearLayout) rootView;

      id = R.id.tvChipAmount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      return new ItemWebMessageRewardChipBinding(root, icon, root, amount);
    }
    // id still holds the lookup that failed. For example, it is R.id.tvChipAmount when only the
    // amount view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
