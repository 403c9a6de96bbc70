/*
 * Builds DialogWebMessageBinding from an inflated message dialog. The id table places the title,
 * close icon, divider, scrolling content, sender and time, four reward blocks, an action button, a
 * tip and a claimed watermark into fixed slots. The constructor casts those slots into the
 * superclass fields. The layout binds no expressions, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear the dirty flag.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.fendavex.EasyLinearLayout;
import com.github.fendavex.EasyTextView;
import com.xmxyxl.funverse.R;

public class DialogWebMessageBindingImpl extends DialogWebMessageBinding {
    public static final IncludedLayouts sIncludes = null;
    /**
     * View id to slot. Slot 0 is the root and 23 the highest index.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvDialogTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.vDivider, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.tvDialogContent, 5);
        sViewsWithIds.put(R.id.tvSender, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.llRewardsContainer, 8);
        // Each reward takes three consecutive slots, container then icon then text, starting at 9.
        // Reward n therefore uses slots 9+3(n-1) to 11+3(n-1), which puts reward 4 at 18 to 20.
        sViewsWithIds.put(R.id.llReward1, 9);
        sViewsWithIds.put(R.id.ivReward1, 10);
        sViewsWithIds.put(R.id.tvReward1, 11);
        sViewsWithIds.put(R.id.llReward2, 12);
        sViewsWithIds.put(R.id.ivReward2, 13);
        sViewsWithIds.put(R.id.tvReward2, 14);
        sViewsWithIds.put(R.id.llReward3, 15);
        sViewsWithIds.put(R.id.ivReward3, 16);
        sViewsWithIds.put(R.id.tvReward3, 17);
        sViewsWithIds.put(R.id.llReward4, 18);
        sViewsWithIds.put(R.id.ivReward4, 19);
        sViewsWithIds.put(R.id.tvReward4, 20);
        sViewsWithIds.put(R.id.btnDialogAction, 21);
        sViewsWithIds.put(R.id.tvDialogTip, 22);
        sViewsWithIds.put(R.id.ivClaimedWatermark, 23);
    }
    public final com.github.fendavex.EasyConstraintLayout rootLayout;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1. Any nonzero value makes
     * hasPendingBindings true until executeBindings sets it back to 0.
     */
    public long dirtyFlags = -1;

    public DialogWebMessageBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 24 slots: the root plus indexes 1 to 23.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    public DialogWebMessageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Casts follow the superclass parameter order, which starts with the action button at slot
        // 21 and the watermark at 23, ahead of the close icon at 2. A new view must be added both
        // to the table and at the matching position here.
        super(bindingComponent, view, 0, (EasyTextView) objArr[21], (ImageView) objArr[23], (ImageView) objArr[2], (ImageView) objArr[10], (ImageView) objArr[13], (ImageView) objArr[16], (ImageView) objArr[19], (EasyLinearLayout) objArr[9], (EasyLinearLayout) objArr[12], (EasyLinearLayout) objArr[15], (EasyLinearLayout) objArr[18], (LinearLayout) objArr[8], (NestedScrollView) objArr[4], (TextView) objArr[5], (TextView) objArr[22], (TextView) objArr[1], (TextView) objArr[11], (TextView) objArr[14], (TextView) objArr[17], (TextView) objArr[20], (TextView) objArr[6], (TextView) objArr[7], (View) objArr[3]);
        this.rootLayout = (com.github.fendavex.EasyConstraintLayout) objArr[0];
        // Clears the root's binding tag now that it is mapped, before setRootTag stores this
        // binding on the root.
        this.rootLayout.setTag((Object) null);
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
        // Accepts any id and stores nothing, because this binding has no variable fields.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
