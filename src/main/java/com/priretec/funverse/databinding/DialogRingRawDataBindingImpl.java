/*
 * Binds the raw ring-data dialog layout to typed view fields. A static id-to-slot table tells
 * mapBindings where each view goes in a 23-slot array, and the constructor casts those slots into
 * the superclass fields. The dirty-flag methods then drive one rebind cycle. No expressions or
 * variables are bound, so a rebind only clears the flag.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.xmxyxl.funverse.R;

public class DialogRingRawDataBindingImpl extends DialogRingRawDataBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings builds, leaving slot 0 for the
     * root. Indexes run from 1 to 22 with no gaps, so the array size given in the constructor must
     * stay one above the highest index.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvSubtitle, 3);
        sViewsWithIds.put(R.id.llTopActions, 4);
        sViewsWithIds.put(R.id.btnFetchSdk, 5);
        sViewsWithIds.put(R.id.btnCopyJson, 6);
        sViewsWithIds.put(R.id.tvDataSummary, 7);
        // 加载态
        sViewsWithIds.put(R.id.llLoading, 8);
        sViewsWithIds.put(R.id.tvLoadingStatus, 9);
        // tabs
        sViewsWithIds.put(R.id.hsvCategories, 10);
        sViewsWithIds.put(R.id.llCategories, 11);
        sViewsWithIds.put(R.id.tabAll, 12);
        sViewsWithIds.put(R.id.tabSport, 13);
        sViewsWithIds.put(R.id.tabHeart, 14);
        sViewsWithIds.put(R.id.tabSleep, 15);
        sViewsWithIds.put(R.id.tabNowStep, 16);
        sViewsWithIds.put(R.id.tabRealData, 17);
        sViewsWithIds.put(R.id.tabBloodOxygen, 18);
        sViewsWithIds.put(R.id.tabDeviceInfo, 19);
        // scroll + content
        sViewsWithIds.put(R.id.nsvContent, 20);
        sViewsWithIds.put(R.id.tvRawJson, 21);
        sViewsWithIds.put(R.id.tvEmptyPrompt, 22);
    }

    public final com.github.fendavex.EasyConstraintLayout rootLayout;

    /**
     * Starts with every bit set, and the constructor's invalidateAll resets it to 1. Any nonzero
     * value means a rebind is pending, and executeBindings returns it to 0.
     */
    public long dirtyFlags = -1L;

    public DialogRingRawDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 slots: the root at 0 plus ids 1 to 22. A view added to sViewsWithIds at index 23 also
        // needs this count raised to 24, or mapBindings has no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public DialogRingRawDataBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 0 local observable fields, since nothing here is observed. Each cast reads the
        // slot that sViewsWithIds gave that id, for example btnCopyJson at 6 and btnFetchSdk at 5.
        // Renumbering ids in the table without changing these indexes hands over the wrong view or
        // fails the cast.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[5],
                (android.widget.HorizontalScrollView) bindings[10],
                (android.widget.ImageView) bindings[2],
                (android.widget.LinearLayout) bindings[11],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.LinearLayout) bindings[4],
                (androidx.core.widget.NestedScrollView) bindings[20],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[21],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (com.github.fendavex.EasyConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flag and does nothing more, because there are no bound expressions to
            // apply; hasPendingBindings then reports false.
            this.dirtyFlags = 0;
        }
    }
}
