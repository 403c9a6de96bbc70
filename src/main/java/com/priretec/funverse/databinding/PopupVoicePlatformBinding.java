/*
 * Returns its LinearLayout root from getRoot; the field is public, non-final and null until
 * assigned.
 */
package com.priretec.funverse.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class PopupVoicePlatformBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
