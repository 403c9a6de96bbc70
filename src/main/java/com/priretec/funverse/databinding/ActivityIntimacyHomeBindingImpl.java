/*
 * Binds the intimacy home screen's view tree to typed fields and applies fixed styling once per
 * invalidation. mapBindings fills a 24-slot array: slots 0 to 4 are views outside the id table
 * (root, top bar, both avatars, gradient layout) and slots 5 to 23 come from sViewsWithIds. The
 * constructor casts slots into the superclass fields and sets the single dirty bit 0x1.
 * executeBindings clears that bit under the lock and, when it was set, applies a gradient, rounded
 * corners on the two avatars and the top bar's status-bar margin.
 */
package com.priretec.funverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityIntimacyHomeBindingImpl extends ActivityIntimacyHomeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivBack, 5);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvTitle, 6);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvMyName, 7);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivHeartline, 8);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvDaziDays, 9);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvPartnerName, 10);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvCountValue, 11);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvDurationValue, 12);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvScoreValue, 13);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.clExclusiveRemote, 14);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvRemoteTitle, 15);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvRemoteSubtitle, 16);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivHouseIllustration, 17);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.clRelationSetting, 18);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvSettingTitle, 19);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvSettingSubtitle, 20);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.btnViewRelationSetting, 21);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivHeartIllustration, 22);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.rvConnectionRecords, 23);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIntimacyHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the highest slot, 23, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityIntimacyHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange never has anything to act on. Casts follow the
        // superclass parameter order; slot 4 comes first as bgGradientLayout.
        super(bindingComponent, root, 0
            , (com.github.fendavex.EasyLinearLayout) bindings[4]
            , (com.github.fendavex.EasyTextView) bindings[21]
            , (com.github.fendavex.EasyConstraintLayout) bindings[14]
            , (com.github.fendavex.EasyConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the binding tags on the root and the four styled views, the ones without an
        // id-table entry, once they are captured.
        this.bgGradientLayout.setTag(null);
        this.ivMyAvatar.setTag(null);
        this.ivPartnerAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewTopBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; it means every fixed setting must be
                // reapplied.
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
        // The snapshot and clear happen under the lock so a concurrent invalidateAll is seen on
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each invalidateAll reapplies all four settings; both avatars get the same corner value,
        // 68.0F.
        if ((dirtyFlags & 0x1L) != 0) {
                com.priretec.funverse.base.MBBindingAdapterKt.setEvBgGradient(this.bgGradientLayout, "#F3D5FC", "#FEF044");
                com.priretec.funverse.base.MBBindingAdapterKt.setRoundCorner(this.ivMyAvatar, 68.0F);
                com.priretec.funverse.base.MBBindingAdapterKt.setRoundCorner(this.ivPartnerAvatar, 68.0F);
                com.priretec.funverse.base.MBBindingAdapterKt.setStatueBarMarginTop(this.viewTopBar, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
