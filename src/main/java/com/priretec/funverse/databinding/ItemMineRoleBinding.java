/*
 * Abstract binding base for a list item holding three ImageViews, a nested RecyclerView and two
 * TextViews as final fields.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemMineRoleBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final ImageView badgeImage;

  public final RecyclerView roleList;

  public final TextView nameText;

  public final ImageView tagImage;

  public final TextView descText;

  /**
   * The parameter order differs from the field order: tagImage is the third parameter but the
   * fifth field, and roleList comes after it. Pass the views in parameter order.
   */
  public ItemMineRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView badgeImage, ImageView tagImage, RecyclerView roleList,
      TextView nameText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.roleList = roleList;
    this.nameText = nameText;
    this.tagImage = tagImage;
    this.descText = descText;
  }
}
