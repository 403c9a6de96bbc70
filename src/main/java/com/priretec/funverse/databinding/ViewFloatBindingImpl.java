/*
 * Binds a floating view layout of sixteen views and applies setAliSansBoldText to seven countdown
 * TextViews. Slot 0 is the root ConstraintLayout passed as clRoot, slots 1 to 7 are the day, day
 * unit, hour, minute, second and two colon views, and slots 8 to 15 come from sViewsWithIds. The
 * constructor passes the slots to the superclass, clears tags and requests a rebind.
 * executeBindings applies the adapter when bit 0x1 of the synchronized mDirtyFlags is set.
 */
package com.priretec.funverse.databinding;

import android.view.View;

import com.xmxyxl.funverse.R;

public class ViewFloatBindingImpl extends ViewFloatBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the bindings indices in the constructor; for example, pagView at
        // 14 becomes the PAGView argument and llCountDown at 11 becomes the LinearLayout.
        sViewsWithIds.put(R.id.clCommon, 8);
        sViewsWithIds.put(R.id.ivFloat, 9);
        sViewsWithIds.put(R.id.tvCornerMark, 10);
        sViewsWithIds.put(R.id.llCountDown, 11);
        sViewsWithIds.put(R.id.ivClose, 12);
        sViewsWithIds.put(R.id.clDynamic, 13);
        sViewsWithIds.put(R.id.pagView, 14);
        sViewsWithIds.put(R.id.ivCloseDynamic, 15);
    }

    public ViewFloatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 slots cover indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ViewFloatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in superclass parameter order, not slot order; for example, slot 8
        // comes first and slot 0 third.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (org.libpag.PAGView) bindings[14]
            , (com.priretec.funverse.view.NoPaddingTextView) bindings[4]
            , (com.priretec.funverse.view.NoPaddingTextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Tags are cleared only on slots 0 to 7, the views not found through sViewsWithIds.
        this.clRoot.setTag(null);
        this.tvHourColon.setTag(null);
        this.tvMinuteColon.setTag(null);
        this.tvDay.setTag(null);
        this.tvDayUnit.setTag(null);
        this.tvHour.setTag(null);
        this.tvMinute.setTag(null);
        this.tvSecond.setTag(null);
        setRootTag(root);
        // Called last so the rebind it requests runs with every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this lock with the read-and-clear in executeBindings.
        synchronized(this) {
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
        // Accepts any variableId and returns true without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass got 0 local fields, so no field change can mark the binding dirty.
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock so a concurrent invalidateAll is either seen
        // now or left for the next run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x1, so 0x1 & 0x1 = 1 and all seven calls run; a later
        // run with cleared flags skips them.
        if ((dirtyFlags & 0x1L) != 0) {

                // The same adapter with true goes to each countdown TextView; tvCornerMark is not
                // included.
                com.priretec.funverse.base.MBBindingAdapterKt.setAliSansBoldText(this.tvHourColon, true);
                com.priretec.funverse.base.MBBindingAdapterKt.setAliSansBoldText(this.tvMinuteColon, true);
                com.priretec.funverse.base.MBBindingAdapterKt.setAliSansBoldText(this.tvDay, true);
                com.priretec.funverse.base.MBBindingAdapterKt.setAliSansBoldText(this.tvDayUnit, true);
                com.priretec.funverse.base.MBBindingAdapterKt.setAliSansBoldText(this.tvHour, true);
                com.priretec.funverse.base.MBBindingAdapterKt.setAliSansBoldText(this.tvMinute, true);
                com.priretec.funverse.base.MBBindingAdapterKt.setAliSansBoldText(this.tvSecond, true);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
