/*
 * Generated binding that writes a ConnectionRecordBean into the row's four text views and rounds
 * the icon corners. setRecord or setVariable with id 4 stores the record and marks bit 0x1.
 * invalidateAll marks bit 0x2. executeBindings takes the flags under the lock and applies each
 * part only when its bit is set. Every view is found through the binding tags in the layout, which
 * the constructor then clears.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemConnectionRecordBindingImpl extends ItemConnectionRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final com.github.fendavex.EasyConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // With no id table, mapBindings finds the six views only by the binding tags written into
        // the layout, so this layout must keep its tags for every view.
        sViewsWithIds = null;
    }

    public ItemConnectionRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are used: the root at 0 and the five tagged views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemConnectionRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (com.github.fendavex.EasyTextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Each view's binding tag is cleared right after lookup so the view does not keep it.
        this.iconView.setTag(null);
        this.mboundView0 = (com.github.fendavex.EasyConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.scoreText.setTag(null);
        this.tagText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the static bit 0x2 is set here, but record-driven text is also applied on the
            // next pass because the mask 0x3 used below includes 0x2.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id for record, and the same id is passed to notifyPropertyChanged in
        // setRecord. Any other id returns false.
        if (4 == variableId) {
            setRecord((com.priretec.funverse.bean.ConnectionRecordBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecord(@Nullable com.priretec.funverse.bean.ConnectionRecordBean Record) {
        this.mRecord = Record;
        synchronized(this) {
            // 0x1 marks the record as changed. The actual view updates wait for the rebind that is
            // scheduled below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordNameId = null;
        int recordScore = 0;
        java.lang.String recordTimeInfo = null;
        java.lang.String recordTag = null;
        java.lang.String recordNameIdRecordUserId = null;
        com.priretec.funverse.bean.ConnectionRecordBean record = mRecord;
        java.lang.String stringValueOfRecordScore = null;
        java.lang.String recordName = null;
        java.lang.String recordUserId = null;

        // Mask 0x3 is met by a record change or by invalidateAll, so the text is rebuilt in both
        // cases.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves every field at its default, and the concatenation below
                // then gives "null · null" for the name and "0" for the score.
                if (record != null) {
                    // read record.userId
                    recordUserId = record.getUserId();
                    // read record.tag
                    recordTag = record.getTag();
                    // read record.name
                    recordName = record.getName();
                    // read record.score
                    recordScore = record.getScore();
                    // read record.timeInfo
                    recordTimeInfo = record.getTimeInfo();
                }


                // read (record.name) + (" · ")
                recordNameId = (recordName) + (" · ");
                // read String.valueOf(record.score)
                stringValueOfRecordScore = java.lang.String.valueOf(recordScore);


                // read (recordNameId) + (recordUserId)
                recordNameIdRecordUserId = (recordNameId) + (recordUserId);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The 44 radius is applied only on a 0x2 pass, such as the first pass after
            // construction, and not when just the record changes.
            com.priretec.funverse.base.MBBindingAdapterKt.setRoundCorner(this.iconView, 44.0f);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, name "Player", userId "42" and score 7 give nameText "Player · 42" and
            // scoreText "7".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, recordNameIdRecordUserId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, stringValueOfRecordScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, recordTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, recordTimeInfo);
        }
    }

    /**
     * Starts with all bits set, so the first pass both rounds the icon and fills the text.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
