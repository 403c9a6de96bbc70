/*
 * Binds the pulse screen's view tree to the fields declared in ActivityPulseOneBinding and applies
 * fixed styling once per invalidation. mapBindings fills a 34-slot array: slot 0 is the root, 1
 * the rootView title bar, 2 an EasyTextView held only here, and 3 to 33 come from sViewsWithIds.
 * The constructor casts the slots into the superclass constructor in its parameter order, clears
 * the binding tags of the three views without ids, and sets dirty bit 0x1. executeBindings takes
 * and clears that bit under the lock and, when it was set, applies a gradient to slot 2 and the
 * status-bar margin to rootView.
 */
package com.priretec.funverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ActivityPulseOneBindingImpl extends ActivityPulseOneBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Each entry gives the slot mapBindings fills for that id; ActivityPulseOneBindingImpl's
        // constructor reads slots 3 to 33 from these.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivBack, 3);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvTitle, 4);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivSetting, 5);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.clDeviceCard, 6);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivDeviceImage, 7);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvDeviceName, 8);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.llDeviceStatus, 9);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.dotStatus, 10);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvStatusText, 11);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvBattery, 12);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvDeviceCategory, 13);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivStatus, 14);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvCommonControlTitle, 15);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivBasicControl, 16);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivBasicIcon, 17);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivBasicArrow, 18);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivRemoteControl, 19);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivRemoteIcon, 20);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivRemoteArrow, 21);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvAiInteractionTitle, 22);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvAiInteractionSub, 23);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivDeviceExclusive, 24);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvExclusiveTitle, 25);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivRhythmMaster, 26);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvRhythmTitle, 27);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.btnRhythm, 28);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivVipLock, 29);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivRippleInteract, 30);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvRippleTitle, 31);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.ivStopChallenge, 32);
        sViewsWithIds.put(com.xmxyxl.funverse.R.id.tvStopTitle, 33);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2 has no superclass field, so this subclass keeps it in order to style it in
     * executeBindings.
     */
    @NonNull
    public final com.github.fendavex.EasyTextView mboundView2;

    public ActivityPulseOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the highest slot, 33, plus one; a new id beyond 33 needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public ActivityPulseOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. Each cast must match the superclass parameter at the same
        // position; for example slot 28 goes first because btnRhythm is the first view parameter,
        // and slot 1 goes last as rootView.
        super(bindingComponent, root, 0
            , (com.github.fendavex.EasyTextView) bindings[28]
            , (com.github.fendavex.EasyConstraintLayout) bindings[6]
            , (com.github.fendavex.EasyTextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (com.github.fendavex.EasyConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (com.github.fendavex.EasyConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[5]
            , (com.github.fendavex.EasyTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Slots 0 and 2 were found by binding tags, not by id, and are stored here before their
        // tags are cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.github.fendavex.EasyTextView) bindings[2];
        this.mboundView2.setTag(null);
        // rootView is the slot-1 title bar; its tag is cleared like those of the other tagged
        // views.
        this.rootView.setTag(null);
        // Stores this binding on the root view so a later lookup from the root finds it.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x1, the only bit executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only while 0x1 is still set; nothing else can make work pending here.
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
        // The snapshot and clear happen in one locked step, so an invalidateAll from another
        // thread either lands in this pass or sets 0x1 for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the snapshot is 0x1, so both calls run; a second
        // executeBindings with no new invalidation sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                com.priretec.funverse.base.MBBindingAdapterKt.setEvBgGradient(this.mboundView2, "#F3D5FC", "#FEF044");
                com.priretec.funverse.base.MBBindingAdapterKt.setStatueBarMarginTop(this.rootView, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
