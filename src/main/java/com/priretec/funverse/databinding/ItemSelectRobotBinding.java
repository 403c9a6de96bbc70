/*
 * Holds a MaterialCardView root and returns it from getRoot; the public field is null until
 * assigned.
 */
package com.priretec.funverse.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemSelectRobotBinding implements ViewBinding {
    public MaterialCardView rootView;

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
