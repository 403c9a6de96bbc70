/*
 * Binds a countdown item layout with eight views and sets setDinATextView on the hour, minute and
 * second text and the two colons. Slots 0 to 5 hold the root LinearLayout and those five views.
 * Slots 6 and 7 come from sViewsWithIds. mDirtyFlags, locked on this, links invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.priretec.funverse.databinding;

import android.view.View;

import com.xmxyxl.funverse.R;

public class ItemOperationCountDownBindingImpl extends ItemOperationCountDownBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tvTitle and tvDay are found by id, at slots 6 and 7, matching the last and fourth
        // TextView casts in the constructor.
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvDay, 7);
    }

    public ItemOperationCountDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemOperationCountDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.priretec.funverse.view.NoPaddingTextView) bindings[2]
            , (com.priretec.funverse.view.NoPaddingTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared on the root and on the five views executeBindings updates; tvDay and
        // tvTitle are not among them.
        this.llRoot.setTag(null);
        this.tvHourColon.setTag(null);
        this.tvMinuteColon.setTag(null);
        this.tvHour.setTag(null);
        this.tvMinute.setTag(null);
        this.tvSecond.setTag(null);
        setRootTag(root);
        // Runs last so the rebind it schedules sees all fields assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with the read-and-clear in executeBindings.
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
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0 means no observed field can trigger a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, then applies the adapters outside it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are 0x1 right after construction, so 0x1 & 0x1 = 1 and all five calls run;
        // once cleared they stay off until invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

                // Every call passes true; tvDay and tvTitle are left out.
                com.priretec.funverse.base.MBBindingAdapterKt.setDinATextView(this.tvHourColon, true);
                com.priretec.funverse.base.MBBindingAdapterKt.setDinATextView(this.tvMinuteColon, true);
                com.priretec.funverse.base.MBBindingAdapterKt.setDinATextView(this.tvHour, true);
                com.priretec.funverse.base.MBBindingAdapterKt.setDinATextView(this.tvMinute, true);
                com.priretec.funverse.base.MBBindingAdapterKt.setDinATextView(this.tvSecond, true);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
