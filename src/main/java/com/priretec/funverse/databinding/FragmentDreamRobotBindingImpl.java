/*
 * Binds a fragment layout of ten views and applies a text gradient to three of them. The
 * constructor fills slots 4 to 9 by id from sViewsWithIds and slots 0 to 3 otherwise, and passes
 * them to the superclass. It then requests a rebind. executeBindings calls setTextGradient on
 * tvCreateImage, tvCreateVideo and tvCreateVoice, each with the same two color strings and 0.
 * mDirtyFlags, locked on this, decides whether those calls run.
 */
package com.priretec.funverse.databinding;

import android.view.View;

import com.xmxyxl.funverse.R;

public class FragmentDreamRobotBindingImpl extends FragmentDreamRobotBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 (the root) and slots 1 to 3 (the three gradient TextViews) are not listed here,
        // so they are not found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTopBg, 4);
        sViewsWithIds.put(R.id.clCreateRobot, 5);
        sViewsWithIds.put(R.id.tvCreateRobotTitle, 6);
        sViewsWithIds.put(R.id.clCreateImage, 7);
        sViewsWithIds.put(R.id.clCreateVideo, 8);
        sViewsWithIds.put(R.id.clCreateVoice, 9);
    }

    /**
     * Root ConstraintLayout from slot 0, which no superclass argument receives.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDreamRobotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots cover indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentDreamRobotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on the three TextViews whose look executeBindings sets.
        this.tvCreateImage.setTag(null);
        this.tvCreateVideo.setTag(null);
        this.tvCreateVoice.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the scheduled executeBindings can reach all
        // three TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the same lock executeBindings uses to read and clear the flags.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Reports success for every variableId while keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the superclass is 0, so there is nothing to observe.
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then zero under the lock; the adapter calls run on the snapshot outside the
        // lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x1, and 0x1 & 0x1 = 1, so the gradients are applied; a
        // later run with 0 does nothing until invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

                // All three calls use identical arguments, so changing one view's colors means
                // editing only its own line.
                com.priretec.funverse.base.MBBindingAdapterKt.setTextGradient(this.tvCreateImage, "#F3D5FC", "#FEF044", 0);
                com.priretec.funverse.base.MBBindingAdapterKt.setTextGradient(this.tvCreateVideo, "#F3D5FC", "#FEF044", 0);
                com.priretec.funverse.base.MBBindingAdapterKt.setTextGradient(this.tvCreateVoice, "#F3D5FC", "#FEF044", 0);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
