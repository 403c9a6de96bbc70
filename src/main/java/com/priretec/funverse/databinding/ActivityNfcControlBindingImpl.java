/*
 * Binds the NFC control screen's view tree to typed fields and applies fixed styling. mapBindings
 * fills a 19-slot array: slot 0 is the root, 1 the top bar, 2 and 3 the two gradient containers,
 * and 4 to 18 come from the id table. The constructor casts slots into the superclass fields,
 * clears the binding tags of the views that lack ids, and sets dirty bit 0x1. executeBindings
 * takes and clears that bit under the lock and, when it was set, gives clChange and clGuide their
 * gradients and the top bar its status-bar margin.
 */
package com.priretec.funverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNfcControlBindingImpl extends ActivityNfcControlBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null is passed on.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivBack, 4);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvTitle, 5);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivSetting, 6);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.cardBoundRole, 7);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivAvatar, 8);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvBindLabel, 9);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvRoleName, 10);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.llAccompany, 11);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvAccompanyDays, 12);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivChangeIcon, 13);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvChangeTitle, 14);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvChangeSub, 15);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivGuideIcon, 16);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvGuideTitle, 17);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvGuideSub, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNfcControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest slot, 18, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityNfcControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields; casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.github.fendavex.EasyConstraintLayout) bindings[7]
            , (com.github.fendavex.EasyConstraintLayout) bindings[2]
            , (com.github.fendavex.EasyConstraintLayout) bindings[3]
            , (com.github.fendavex.EasyImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (com.github.fendavex.EasyLinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Tags cleared on the views found without an id-table entry.
        this.clChange.setTag(null);
        this.clGuide.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewTopBar.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Full invalidation sets just bit 0x1, the only flag this binding reads.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear under the lock so a change during the pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // clChange and clGuide get different gradient end values.
        if ((dirtyFlags & 0x1L) != 0) {
                com.priretec.funverse.base.MBBindingAdapterKt.setEvBgGradient(this.clChange, "#1AFFFFFF", "#26FFC889");
                com.priretec.funverse.base.MBBindingAdapterKt.setEvBgGradient(this.clGuide, "#1AFFFFFF", "#268EE361");
                com.priretec.funverse.base.MBBindingAdapterKt.setStatueBarMarginTop(this.viewTopBar, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
