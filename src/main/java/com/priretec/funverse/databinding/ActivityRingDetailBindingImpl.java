/*
 * Builds the ring detail screen binding from an inflated view tree. A static table assigns 92 view
 * ids to slots 2 to 93, mapBindings fills a 94-entry array with slot 0 as the root and slot 1 as
 * topBarLayout, and the constructor casts each slot into the argument position
 * ActivityRingDetailBinding expects. A one-bit dirty flag, set by invalidateAll and consumed by
 * executeBindings under the object's lock, makes the first binding pass hand topBarLayout and true
 * to setStatueBarMarginTop. With no variables or observed fields, later passes do nothing until
 * invalidateAll runs again.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public class ActivityRingDetailBindingImpl extends ActivityRingDetailBinding  {

    /**
     * Null because this binding declares no included layouts, so mapBindings resolves only views
     * in this tree.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number is reused as a fixed bindings index in the constructor. Renumbering an
        // entry without changing its matching index casts the wrong view, which either throws
        // ClassCastException or, between two TextViews, binds the wrong one silently.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPageBg, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivSetting, 5);
        sViewsWithIds.put(R.id.llDebugBar, 6);
        sViewsWithIds.put(R.id.btnToggleReportDelete, 7);
        sViewsWithIds.put(R.id.btnErrorLog, 8);
        sViewsWithIds.put(R.id.btnPrintRawData, 9);
        sViewsWithIds.put(R.id.flAvatarContainer, 10);
        sViewsWithIds.put(R.id.layoutUnbound, 11);
        sViewsWithIds.put(R.id.flUnboundCircle, 12);
        sViewsWithIds.put(R.id.ivUnboundRing, 13);
        sViewsWithIds.put(R.id.tvUnboundTitle, 14);
        sViewsWithIds.put(R.id.tvUnboundDesc, 15);
        sViewsWithIds.put(R.id.btnSelectRobot, 16);
        sViewsWithIds.put(R.id.layoutBound, 17);
        sViewsWithIds.put(R.id.flBoundRobot, 18);
        sViewsWithIds.put(R.id.ivBoundRobotAvatar, 19);
        sViewsWithIds.put(R.id.tvBoundRobotName, 20);
        sViewsWithIds.put(R.id.flBoundUser, 21);
        sViewsWithIds.put(R.id.ivBoundUserAvatar, 22);
        sViewsWithIds.put(R.id.tvBoundUserName, 23);
        sViewsWithIds.put(R.id.ivHeartBeat, 24);
        sViewsWithIds.put(R.id.tvConnectingTag, 25);
        sViewsWithIds.put(R.id.tvAccompanyDays, 26);
        sViewsWithIds.put(R.id.clCardBottomBar, 27);
        sViewsWithIds.put(R.id.llRingStatusInfo, 28);
        sViewsWithIds.put(R.id.ivCardRingIcon, 29);
        sViewsWithIds.put(R.id.tvCardRingName, 30);
        sViewsWithIds.put(R.id.viewCardRingStatusDot, 31);
        sViewsWithIds.put(R.id.tvCardRingStatus, 32);
        sViewsWithIds.put(R.id.llCardActions, 33);
        sViewsWithIds.put(R.id.btnWakeRobot, 34);
        sViewsWithIds.put(R.id.tvWakeRobot, 35);
        sViewsWithIds.put(R.id.btnChangeRobot, 36);
        sViewsWithIds.put(R.id.llGreetingContainer, 37);
        sViewsWithIds.put(R.id.tvGreeting, 38);
        sViewsWithIds.put(R.id.tvStatusDesc, 39);
        sViewsWithIds.put(R.id.cardMetricSteps, 40);
        sViewsWithIds.put(R.id.llStepVal, 41);
        sViewsWithIds.put(R.id.tvTopSteps, 42);
        sViewsWithIds.put(R.id.cardMetricHeart, 43);
        sViewsWithIds.put(R.id.llHeartVal, 44);
        sViewsWithIds.put(R.id.tvTopHeart, 45);
        sViewsWithIds.put(R.id.cardMetricSleep, 46);
        sViewsWithIds.put(R.id.tvTopSleep, 47);
        sViewsWithIds.put(R.id.cardDailyNote, 48);
        sViewsWithIds.put(R.id.ivNoteIcon, 49);
        sViewsWithIds.put(R.id.tvNoteTitle, 50);
        sViewsWithIds.put(R.id.tvNoteContent, 51);
        sViewsWithIds.put(R.id.cardSleepSection, 52);
        sViewsWithIds.put(R.id.tvSleepTitle, 53);
        sViewsWithIds.put(R.id.sleepGaugeView, 54);
        sViewsWithIds.put(R.id.llSleepBreakdown, 55);
        sViewsWithIds.put(R.id.dotDeep, 56);
        sViewsWithIds.put(R.id.tvDeepSleepDuration, 57);
        sViewsWithIds.put(R.id.dotLight, 58);
        sViewsWithIds.put(R.id.tvLightSleepDuration, 59);
        sViewsWithIds.put(R.id.dotRem, 60);
        sViewsWithIds.put(R.id.tvRemSleepDuration, 61);
        sViewsWithIds.put(R.id.llSleepTimes, 62);
        sViewsWithIds.put(R.id.ivSleepStartIcon, 63);
        sViewsWithIds.put(R.id.tvSleepStartTime, 64);
        sViewsWithIds.put(R.id.ivSleepEndIcon, 65);
        sViewsWithIds.put(R.id.tvSleepEndTime, 66);
        sViewsWithIds.put(R.id.llSleepScoreBox, 67);
        sViewsWithIds.put(R.id.tvSleepScoreDesc, 68);
        sViewsWithIds.put(R.id.cardActivitySection, 69);
        sViewsWithIds.put(R.id.tvActivityTitle, 70);
        sViewsWithIds.put(R.id.boxDetailSteps, 71);
        sViewsWithIds.put(R.id.tvDetailSteps, 72);
        sViewsWithIds.put(R.id.tvStepUnit, 73);
        sViewsWithIds.put(R.id.tvStepSubLabel, 74);
        sViewsWithIds.put(R.id.boxDetailCalories, 75);
        sViewsWithIds.put(R.id.tvDetailCalories, 76);
        sViewsWithIds.put(R.id.tvCalorieUnit, 77);
        sViewsWithIds.put(R.id.tvCalorieSubLabel, 78);
        sViewsWithIds.put(R.id.llActivityReminderBox, 79);
        sViewsWithIds.put(R.id.tvActivityReminderDesc, 80);
        sViewsWithIds.put(R.id.cardHeartSection, 81);
        sViewsWithIds.put(R.id.tvHeartTitle, 82);
        sViewsWithIds.put(R.id.llMainHeartRate, 83);
        sViewsWithIds.put(R.id.tvDetailHeartVal, 84);
        sViewsWithIds.put(R.id.llHrvBadge, 85);
        sViewsWithIds.put(R.id.tvHrvVal, 86);
        sViewsWithIds.put(R.id.llStatusBadge, 87);
        sViewsWithIds.put(R.id.tvHeartStatusVal, 88);
        sViewsWithIds.put(R.id.hsvTimeline, 89);
        sViewsWithIds.put(R.id.llHeartContent, 90);
        sViewsWithIds.put(R.id.heartRateWaveView, 91);
        sViewsWithIds.put(R.id.llTimeline, 92);
        // Slot 93 is the highest, which is why the array requested below has 94 entries.
        sViewsWithIds.put(R.id.tvFooterNote, 93);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityRingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 94 must stay at least one above the highest slot number, 93, so that every
        // mapped view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 94, sIncludes, sViewsWithIds));
    }
    public ActivityRingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, the
        // first two are slots 75 and 71, which fill boxDetailCalories and boxDetailSteps.
        super(bindingComponent, root, 0
            , (com.github.fendavex.EasyConstraintLayout) bindings[75]
            , (com.github.fendavex.EasyConstraintLayout) bindings[71]
            , (com.github.fendavex.EasyLinearLayout) bindings[36]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.github.fendavex.EasyTextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (com.github.fendavex.EasyLinearLayout) bindings[34]
            , (com.github.fendavex.EasyConstraintLayout) bindings[69]
            , (com.github.fendavex.EasyConstraintLayout) bindings[48]
            , (com.github.fendavex.EasyConstraintLayout) bindings[81]
            , (com.github.fendavex.EasyConstraintLayout) bindings[43]
            , (com.github.fendavex.EasyConstraintLayout) bindings[46]
            , (com.github.fendavex.EasyConstraintLayout) bindings[40]
            , (com.github.fendavex.EasyConstraintLayout) bindings[52]
            , (com.github.fendavex.EasyConstraintLayout) bindings[27]
            , (com.github.fendavex.EasyView) bindings[56]
            , (com.github.fendavex.EasyView) bindings[58]
            , (com.github.fendavex.EasyView) bindings[60]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[12]
            , (com.priretec.funverse.ui.device.HeartRateWaveView) bindings[91]
            , (com.priretec.funverse.ui.device.SyncHorizontalScrollView) bindings[89]
            , (android.widget.ImageView) bindings[3]
            , (com.github.fendavex.EasyImageView) bindings[19]
            , (com.github.fendavex.EasyImageView) bindings[22]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (com.github.fendavex.EasyLinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[90]
            , (android.widget.LinearLayout) bindings[44]
            , (com.github.fendavex.EasyLinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[55]
            , (com.github.fendavex.EasyLinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[62]
            , (com.github.fendavex.EasyLinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[92]
            , (com.priretec.funverse.ui.device.SleepRingGaugeView) bindings[54]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.github.fendavex.EasyView) bindings[31]
            );
        // Slot 0 is the root view itself, kept in this class because the superclass declares no
        // field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and topBarLayout are the two slots without id entries, and their tags are
        // dropped once they have been resolved. setRootTag then marks the root as belonging to
        // this binding.
        this.rootLayout.setTag(null);
        this.topBarLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first binding pass, which applies the top
        // bar call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them because bit 0 is the only flag; this
                // also narrows the field's all-ones starting value to 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field holds
            // before the constructor reaches invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id and stores nothing, since this binding has no variable fields.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells ViewDataBinding that no rebind is needed; with a local field count
        // of 0, no field is observed anyway.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags together under the lock, so an invalidateAll racing with
            // this pass sets the bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 0x1, so 0x1 & 0x1 is nonzero and the call runs once; a
        // repeat pass with no new invalidateAll reads 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            com.priretec.funverse.base.MBBindingAdapterKt.setStatueBarMarginTop(this.topBarLayout, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
