/*
 * Wraps a root EasyConstraintLayout for getRoot; rootView is public, mutable and null until
 * assigned.
 */
package com.priretec.funverse.databinding;

import androidx.viewbinding.ViewBinding;

import com.github.fendavex.EasyConstraintLayout;

public final class ItemRingErrorLogBinding implements ViewBinding {
    public EasyConstraintLayout rootView;

    @Override
    public EasyConstraintLayout getRoot() {
        return rootView;
    }
}
