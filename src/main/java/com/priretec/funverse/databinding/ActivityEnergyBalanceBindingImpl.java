/*
 * Binds the energy balance screen's view tree to typed fields and applies its one fixed setup
 * step. mapBindings fills a 41-slot array using the two static tables, and the three-argument
 * constructor casts those slots into the superclass fields. All state is one dirty-flag word
 * guarded by the instance lock: invalidateAll and onChangeEmptyBinding set bits, and
 * executeBindings reads and clears them. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also forward to the included empty-state binding, so the two stay in step.
 */
package com.priretec.funverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityEnergyBalanceBindingImpl extends ActivityEnergyBalanceBinding  {

    /**
     * Built once in the static block and shared by every instance; it tells mapBindings where the
     * included layout sits.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 41 to match the array length given to mapBindings. The include sits inside the
        // view at slot 2 and its binding goes to slot 3, which is why the id table starts at 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(2,
            new String[] {"view_empty"},
            new int[] {3},
            new int[] {com.xmxyxl.funverse.R.layout.view_empty});
        // Maps each view id to the bindings-array slot that mapBindings fills with that view,
        // covering slots 4 through 40.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivBack, 4);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.refreshLayout, 5);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.clTotal, 6);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvLabel, 7);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvBalance, 8);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.clDaily, 9);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivDaily, 10);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvDailyTitle, 11);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvDailyCount, 12);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvDailyBottom, 13);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.clPurchase, 14);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivPurchase, 15);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvPurchaseTitle, 16);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvPurchaseCount, 17);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvPurchaseBottom, 18);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.clVip, 19);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivVip, 20);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvVipTitle, 21);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvVipCount, 22);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvVipBottom, 23);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.clSVip, 24);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivSVip, 25);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvSVipTitle, 26);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvSvipCount, 27);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvSvipBottom, 28);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.llTabAll, 29);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvTabAll, 30);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.vIndicatorAll, 31);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.llTabIncome, 32);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvTabIncome, 33);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.vIndicatorIncome, 34);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.llTabOutcome, 35);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvTabOutcome, 36);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.vIndicatorOutcome, 37);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.rvRecords, 38);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.clBottom, 39);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.btnBuy, 40);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2, the container of the included empty view; slot 0 above is the root layout.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView2;

    public ActivityEnergyBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the superclass parameter order, not slot order, so reordering either side hands
     * a view to the wrong field or throws ClassCastException. The 1 passed to super is the number
     * of observed local fields; field 0 is the included empty binding.
     */
    public ActivityEnergyBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.github.fendavex.EasyTextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.github.fendavex.EasyConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.priretec.funverse.databinding.ViewEmptyBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[35]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (com.github.fendavex.EasyView) bindings[31]
            , (com.github.fendavex.EasyView) bindings[34]
            , (com.github.fendavex.EasyView) bindings[37]
            );
        setContainedBinding(this.emptyBinding);
        // These views carry no entry in the id table and were found by their binding tags; the
        // tags are cleared once the views are captured.
        this.flContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with just the full-refresh bit 0x2 and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings does no
                // extra work for 0x1 alone.
                mDirtyFlags = 0x2L;
        }
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock covers only this binding's own flags; the included binding keeps its own
        // pending state.
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing; returns true for every id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included empty binding, is handled; any other id returns false,
        // so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyBinding((com.priretec.funverse.databinding.ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true to ask for a rebind when fieldId is 0; other ids leave the
     * flags alone and return false.
     */
    private boolean onChangeEmptyBinding(com.priretec.funverse.databinding.ViewEmptyBinding EmptyBinding, int fieldId) {
        // 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the snapshot is 0x2, so flContent gets the status-bar
        // margin; a snapshot of only 0x1 skips this call.
        if ((dirtyFlags & 0x2L) != 0) {
                com.priretec.funverse.base.MBBindingAdapterKt.setStatueBarMarginTop(this.flContent, true);
        }
        // Runs on every pass whatever the bits, so the included binding flushes its own pending
        // work here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(emptyBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
