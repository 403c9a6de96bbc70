/*
 * Builds the binding for a dialog layout and applies one rounded-corner setting to ivRounded. The
 * views go into an 18-slot array and are then handed to the superclass constructor. The static
 * sViewsWithIds table gives each id-located view its slot, while slot 0 holds the root
 * LinearLayoutCompat and slot 1 holds ivRounded. Shared state is mDirtyFlags, guarded by
 * synchronized(this): the constructor and invalidateAll set it, requestRebind schedules
 * executeBindings, and executeBindings reads and clears it before calling the adapter.
 */
package com.priretec.funverse.databinding;

import android.view.View;

import com.xmxyxl.funverse.R;

public class DialogAirotbotChargeBindingImpl extends DialogAirotbotChargeBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 17 are filled by resource id, and each number must match the bindings index
        // cast in the constructor. For example, R.id.rvList at 8 becomes the RecyclerView
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivStory, 2);
        sViewsWithIds.put(R.id.ivStoryReal, 3);
        sViewsWithIds.put(R.id.ivStoryTag, 4);
        sViewsWithIds.put(R.id.tvRobotName, 5);
        sViewsWithIds.put(R.id.tvRobotHead, 6);
        sViewsWithIds.put(R.id.tvRobotTag, 7);
        sViewsWithIds.put(R.id.rvList, 8);
        sViewsWithIds.put(R.id.vLine, 9);
        sViewsWithIds.put(R.id.tvCoinTag, 10);
        sViewsWithIds.put(R.id.tvCoin, 11);
        sViewsWithIds.put(R.id.tvCostTag, 12);
        sViewsWithIds.put(R.id.tvCost, 13);
        sViewsWithIds.put(R.id.ivCost, 14);
        sViewsWithIds.put(R.id.constraintLayout, 15);
        sViewsWithIds.put(R.id.tvCancel, 16);
        sViewsWithIds.put(R.id.tvConfirm, 17);
    }

    /**
     * Root layout from slot 0, kept here because no superclass argument takes slot 0.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public DialogAirotbotChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count, one more than the highest index, 17, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public DialogAirotbotChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            );
        // Tags are cleared on ivRounded and the root, the two slots not found through
        // sViewsWithIds.
        this.ivRounded.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll comes last so the rebind it requests sees every view field already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings
        // on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag, including the all-ones starting value, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variableId and stores nothing; executeBindings reads no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no field change can mark anything
        // dirty.
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, then works on the copy outside it; a second
        // call after a finished run sees 0 and skips the adapter.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set by invalidateAll and also by the all-ones initial value, for example
        // 0xffffffffffffffff & 0x1 = 1, so the first run after construction applies the corner.
        if ((dirtyFlags & 0x1L) != 0) {

                // Passes the literal 42f to setRoundCorner on ivRounded.
                com.priretec.funverse.base.MBBindingAdapterKt.setRoundCorner(this.ivRounded, 42f);
        }
    }
    /**
     * Starts at all ones; the constructor's invalidateAll then narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
