/*
 * Base data binding class for one connection record row. It exposes the icon, name, score, tag and
 * time views, and a ConnectionRecordBean variable that the generated subclass turns into text.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.fendavex.EasyTextView;
import com.priretec.funverse.bean.ConnectionRecordBean;

public abstract class ItemConnectionRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final EasyTextView tagText;

  @NonNull
  public final TextView timeText;

  /**
   * Holds the last record passed to setRecord and may be null. The subclass reads it during
   * executeBindings.
   */
  public ConnectionRecordBean mRecord;

  public ItemConnectionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView nameText, TextView scoreText, EasyTextView tagText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.nameText = nameText;
    this.scoreText = scoreText;
    this.tagText = tagText;
    this.timeText = timeText;
  }

  /**
   * Implementations have to store the record and schedule a rebind for the row to show it.
   */
  public abstract void setRecord(@Nullable ConnectionRecordBean record);

  @Nullable
  public ConnectionRecordBean getRecord() {
    return mRecord;
  }
}
