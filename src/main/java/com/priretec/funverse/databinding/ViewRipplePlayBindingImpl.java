/*
 * Binds view_ripple_play, which has no variables. One lookup pass fills a 14-slot array with the
 * root ConstraintLayout and thirteen views found by id, and the second constructor casts slots 1
 * to 13 into the parent's fields a through l and o, in that order. Afterwards only mDirtyFlags
 * changes: invalidateAll sets bit 0 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set, all under the instance lock.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public class ViewRipplePlayBindingImpl extends ViewRipplePlayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is the root; the other views are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the parent's parameter order: rippleContent (slot 1) becomes a,
        // tvRippleEmpty (2) becomes b, and rippleChart (13) becomes o. Changing a slot here
        // without changing the matching cast below puts a view in the wrong field.
        sViewsWithIds.put(R.id.rippleContent, 1);
        sViewsWithIds.put(R.id.tvRippleEmpty, 2);
        sViewsWithIds.put(R.id.ivRippleLike, 3);
        sViewsWithIds.put(R.id.ivRipplePlay, 4);
        sViewsWithIds.put(R.id.ivRippleCollect, 5);
        sViewsWithIds.put(R.id.llRippleCollect, 6);
        sViewsWithIds.put(R.id.vRippleCollectDivider, 7);
        sViewsWithIds.put(R.id.tvRippleLikeCount, 8);
        sViewsWithIds.put(R.id.tvRippleCollectCount, 9);
        sViewsWithIds.put(R.id.tvRippleProgress, 10);
        sViewsWithIds.put(R.id.tvRippleName, 11);
        sViewsWithIds.put(R.id.tvRippleDuration, 12);
        sViewsWithIds.put(R.id.rippleChart, 13);
    }

    public ViewRipplePlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ViewRipplePlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout; a mismatch throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (com.priretec.funverse.view.RippleChartView) bindings[13]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag the layout gave the root; setRootTag then keeps this binding under
        // its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used, since there are no variables to mark.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to set on the views; clearing the flag just ends the pending state.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with bit 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
