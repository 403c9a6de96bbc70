/*
 * Concrete binding for the club-mine layout. The public constructor walks the inflated view tree
 * once with mapBindings. That fills an array with the root at slot 0 and the sixteen id-tagged
 * views at the slots listed in sViewsWithIds, then passes those views to the superclass
 * constructor in a fixed order. The layout has no variables or observed fields, so the dirty-flag
 * cycle writes nothing to any view. That cycle is: invalidateAll sets a flag, requestRebind
 * schedules a rebind, and executeBindings clears the flag. It only records whether a rebind is
 * still pending.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.xmxyxl.funverse.R;

public class ActivityClubMineBindingImpl extends ActivityClubMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps a view id to its slot in the array mapBindings returns. Slot 0 is kept for the
        // root, so these slots run from 1 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.e, 1);
        sViewsWithIds.put(R.id.d, 2);
        sViewsWithIds.put(R.id.q, 3);
        sViewsWithIds.put(R.id.g, 4);
        sViewsWithIds.put(R.id.o, 5);
        sViewsWithIds.put(R.id.f, 6);
        sViewsWithIds.put(R.id.b, 7);
        sViewsWithIds.put(R.id.a, 8);
        sViewsWithIds.put(R.id.n, 9);
        sViewsWithIds.put(R.id.m, 10);
        sViewsWithIds.put(R.id.p, 11);
        sViewsWithIds.put(R.id.r, 12);
        sViewsWithIds.put(R.id.i, 13);
        sViewsWithIds.put(R.id.s, 14);
        sViewsWithIds.put(R.id.j, 15);
        sViewsWithIds.put(R.id.t, 16);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set at first, and the constructor's invalidateAll narrows this to 0x1. Either
     * way, hasPendingBindings reports true until executeBindings has run once.
     */
    private long mDirtyFlags = -1L;

    public ActivityClubMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 17 is one root slot plus the 16 entries of sViewsWithIds. sIncludes is
        // null, so no included layouts are tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityClubMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot its id was given in the static block. For example, R.id.b
        // sits at slot 7 and is cast to EasyTextView. Moving an id to another slot without
        // changing this list passes the wrong view or throws ClassCastException. The 0 means no
        // observable fields are reserved.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.github.fendavex.EasyTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag, which mapBindings has already read; setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only inside this monitor, here and in hasPendingBindings
        // and executeBindings.
        synchronized (this) {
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
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no change is ever handled and no rebind is
        // requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags in one locked step. The copy is not used further because
        // there are no bound expressions to evaluate.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
