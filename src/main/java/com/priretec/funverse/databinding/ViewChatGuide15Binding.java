/*
 * Exposes a ConstraintLayout root through getRoot; rootView is public, mutable and unset until
 * assigned.
 */
package com.priretec.funverse.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewChatGuide15Binding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
