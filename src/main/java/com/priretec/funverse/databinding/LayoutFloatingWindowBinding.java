/*
 * Holds a ShapeableImageView root and returns it from getRoot; the public field stays null until
 * something assigns it.
 */
package com.priretec.funverse.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutFloatingWindowBinding implements ViewBinding {
    public ShapeableImageView rootView;

    @Override
    public ShapeableImageView getRoot() {
        return rootView;
    }
}
