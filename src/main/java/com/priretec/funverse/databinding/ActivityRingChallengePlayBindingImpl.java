/*
 * Connects the ring challenge play screen's view tree to a binding object. A static table gives
 * view ids their slot numbers, and the two-argument constructor resolves every slot into a typed
 * view through mapBindings. The array constructor then passes the views to the superclass in its
 * parameter order. A single dirty bit, set by invalidateAll and consumed by executeBindings, makes
 * the first binding pass hand rootRelativeLayout and true to setStatueBarMarginTop. No variables
 * or observed fields exist, so nothing sets the bit again unless invalidateAll is called.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public class ActivityRingChallengePlayBindingImpl extends ActivityRingChallengePlayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 2 to 12 are found by id here; slot 0 is the root and slot 1 has no entry, so
        // mapBindings must locate it another way, and the size 13 passed below must stay one above
        // the highest slot, 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvFinish, 4);
        sViewsWithIds.put(R.id.cardStatusBar, 5);
        sViewsWithIds.put(R.id.tvCurrentRound, 6);
        sViewsWithIds.put(R.id.llTimer, 7);
        sViewsWithIds.put(R.id.tvTimer, 8);
        sViewsWithIds.put(R.id.miniWaveView, 9);
        sViewsWithIds.put(R.id.tvStagePrompt, 10);
        sViewsWithIds.put(R.id.pulseCircleView, 11);
        sViewsWithIds.put(R.id.llStopChallenge, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityRingChallengePlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityRingChallengePlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional, so each bindings index must match the superclass parameter at
        // that spot; a wrong type fails with ClassCastException here, and two swapped TextViews
        // would compile and bind the wrong views.
        super(bindingComponent, root, 0
            , (com.github.fendavex.EasyConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (com.priretec.funverse.ui.device.RingChallengeMiniWaveView) bindings[9]
            , (com.priretec.funverse.ui.device.RingChallengePulseCircleView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and rootRelativeLayout are the two views without id entries, and their tags are
        // cleared once they have been resolved; setRootTag then marks the root for this binding.
        this.rootLayout.setTag(null);
        this.rootRelativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, because bit 0 is the only flag
                // executeBindings tests; this also replaces the all-ones value the field starts
                // with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, since this binding holds no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so an invalidateAll on another thread
            // sets the bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 0x1, so 0x1 & 0x1 is nonzero and the call runs; a
        // later pass with no new invalidateAll sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            com.priretec.funverse.base.MBBindingAdapterKt.setStatueBarMarginTop(this.rootRelativeLayout, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
