/*
 * Builds DialogSignBinding from an inflated dialog view and applies the one binding this layout
 * has, a text gradient on two labels. mapBindings fills a 23-slot array: ids from the table take
 * slots 3 to 22 and the root takes 0. The two labels in slots 1 and 2 have no table entry, so they
 * are found through their layout binding tags. Each invalidateAll sets bit 0, and the next
 * executeBindings reapplies both gradients and clears the flag.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.fendavex.EasyConstraintLayout;
import com.github.fendavex.EasyLinearLayout;
import com.github.fendavex.EasyTextView;
import com.xmxyxl.funverse.R;
import com.priretec.funverse.base.MBBindingAdapterKt;

public class DialogSignBindingImpl extends DialogSignBinding {
    public static final IncludedLayouts sIncludes = null;
    /**
     * Numbering starts at 3 because slots 1 and 2 belong to the tagged gradient labels; the
     * highest index, 22, sets the array size of 23.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivHeader, 3);
        sViewsWithIds.put(R.id.clMain, 4);
        sViewsWithIds.put(R.id.vHandle, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
        sViewsWithIds.put(R.id.clTopInfo, 8);
        sViewsWithIds.put(R.id.ivSignCoinIcon, 9);
        sViewsWithIds.put(R.id.tvSignCoinsDesc, 10);
        sViewsWithIds.put(R.id.ivArrow, 11);
        sViewsWithIds.put(R.id.ivVideoCoinIcon, 12);
        sViewsWithIds.put(R.id.tvVideoCoinsDesc, 13);
        sViewsWithIds.put(R.id.llDaysRow1, 14);
        sViewsWithIds.put(R.id.llDaysRow2, 15);
        sViewsWithIds.put(R.id.clDay7, 16);
        sViewsWithIds.put(R.id.tvDay7, 17);
        sViewsWithIds.put(R.id.ivDay7Coin, 18);
        sViewsWithIds.put(R.id.imageView5, 19);
        sViewsWithIds.put(R.id.btnSign, 20);
        sViewsWithIds.put(R.id.btnVideo, 21);
        sViewsWithIds.put(R.id.tvVideoBtnText, 22);
    }
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public DialogSignBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 23 slots: the root at 0, the tagged labels at 1 and 2, and ids 3 to 22.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    public DialogSignBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Argument order follows the superclass parameters, which are grouped by type, so the
        // indexes jump about. For example, objArr[1] becomes gradientLabelPrimary and objArr[2]
        // becomes gradientLabelSecondary.
        super(bindingComponent, view, 0, (EasyTextView) objArr[20], (EasyLinearLayout) objArr[21], (EasyConstraintLayout) objArr[16], (EasyConstraintLayout) objArr[4], (ConstraintLayout) objArr[8], (ImageView) objArr[19], (ImageView) objArr[11], (ImageView) objArr[7], (ImageView) objArr[18], (ImageView) objArr[3], (ImageView) objArr[9], (ImageView) objArr[12], (LinearLayout) objArr[14], (LinearLayout) objArr[15], (TextView) objArr[17], (TextView) objArr[1], (TextView) objArr[10], (TextView) objArr[6], (TextView) objArr[22], (TextView) objArr[2], (TextView) objArr[13], (View) objArr[5]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag((Object) null);
        // Drops the binding tags that were used to find the two labels, as is done for the root.
        this.gradientLabelPrimary.setTag((Object) null);
        this.gradientLabelSecondary.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        boolean z;
        synchronized(this) {
            z = this.dirtyFlags != 0;
        }
        return z;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        // Reads and clears the flags under the lock. A flag that another thread sets after this
        // point is therefore kept for the next pass instead of being lost.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 0, so the gradients are applied on the first bind and after
        // each full invalidation, and skipped when a bind runs with the flag already clear.
        if ((flags & 1) != 0) {
            TextView textView = this.gradientLabelPrimary;
            // Both labels get identical arguments, so a change to the gradient must be made in
            // both calls.
            MBBindingAdapterKt.setTextGradient(textView, "#FFFFFF", "#FFE08B", 1);
            TextView textView2 = this.gradientLabelSecondary;
            MBBindingAdapterKt.setTextGradient(textView2, "#FFFFFF", "#FFE08B", 1);
        }
    }
}
