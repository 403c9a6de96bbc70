/*
 * Holds the two view references of a barrage list item, an avatar image and a content text view,
 * both set once by the constructor.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.fendavex.EasyImageView;

public abstract class ItemBarrageBinding extends ViewDataBinding {
    public final EasyImageView avatarImage;
    public final TextView contentText;

    public ItemBarrageBinding(Object obj, View view, int i, EasyImageView avatarImage, TextView contentText) {
        super(obj, view, i);
        this.avatarImage = avatarImage;
        this.contentText = contentText;
    }

}
