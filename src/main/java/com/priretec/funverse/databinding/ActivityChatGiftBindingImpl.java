/*
 * Builds the gift binding from an inflated activity_chat_gift tree whose root is a
 * ConstraintLayout. The static id table assigns each of twenty-five ids a slot, and mapBindings
 * fills those slots from the view tree. The constructor casts the slots into the parent's fields,
 * then tags the root and marks the binding dirty. One long of dirty flags is the only mutable
 * state: it is set, read and cleared under the object's lock. With no variables or observed
 * fields, a binding pass changes no view.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public class ActivityChatGiftBindingImpl extends ActivityChatGiftBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by id, in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.g, 1);
        sViewsWithIds.put(R.id.k, 2);
        // R.id.F and R.id.f, at slots 3 and 23, are separate ids, as are R.id.C and R.id.c at
        // slots 8 and 15.
        sViewsWithIds.put(R.id.F, 3);
        sViewsWithIds.put(R.id.y, 4);
        sViewsWithIds.put(R.id.A, 5);
        sViewsWithIds.put(R.id.n, 6);
        sViewsWithIds.put(R.id.z, 7);
        sViewsWithIds.put(R.id.C, 8);
        sViewsWithIds.put(R.id.j, 9);
        sViewsWithIds.put(R.id.q, 10);
        sViewsWithIds.put(R.id.l, 11);
        sViewsWithIds.put(R.id.i, 12);
        sViewsWithIds.put(R.id.x, 13);
        sViewsWithIds.put(R.id.m, 14);
        sViewsWithIds.put(R.id.c, 15);
        sViewsWithIds.put(R.id.t, 16);
        sViewsWithIds.put(R.id.u, 17);
        sViewsWithIds.put(R.id.w, 18);
        sViewsWithIds.put(R.id.v, 19);
        sViewsWithIds.put(R.id.r, 20);
        sViewsWithIds.put(R.id.B, 21);
        sViewsWithIds.put(R.id.D, 22);
        sViewsWithIds.put(R.id.f, 23);
        sViewsWithIds.put(R.id.o, 24);
        sViewsWithIds.put(R.id.E, 25);
    }

    public ActivityChatGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-six slots cover the root plus indexes 1 to 25; the count must stay one above the
        // highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ActivityChatGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; bindings[6], for example, must be a
        // ProgressBar to become field n.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.github.fendavex.EasyImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (com.github.fendavex.EasyImageView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (com.github.fendavex.EasyTextView) bindings[16]
                , (com.github.fendavex.EasyTextView) bindings[17]
                , (com.github.fendavex.EasyTextView) bindings[18]
                , (com.github.fendavex.EasyTextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.FrameLayout) bindings[23]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.TextView) bindings[25]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag, after which setRootTag stores this binding on the root for
        // DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor's call lands here: the flag goes from all ones to 0x1, and
            // requestRebind asks the base class to schedule a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings runs and zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so any id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing happen under one lock, so a concurrent invalidateAll is not
            // lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
