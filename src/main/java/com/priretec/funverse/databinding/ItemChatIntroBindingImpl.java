/*
 * Concrete binding for the intro card. setIntro or setVariable stores the string, raises a dirty
 * bit and schedules a rebind. executeBindings swaps the mask to zero under the lock and, if any
 * bit was set, writes the string into introView. The constructor's invalidateAll makes sure the
 * first pass runs even if no intro is ever set.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ItemChatIntroBindingImpl extends ItemChatIntroBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by id, in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.introView, 1);
    }

    public ItemChatIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemChatIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh and 0x1 a changed intro; any nonzero mask leads to the same
            // single setText.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.intro == variableId) {
            // Any value that is not a String throws ClassCastException here.
            setIntro((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIntro(@Nullable java.lang.String intro) {
        this.mIntro = intro;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the change now; the view itself is only updated
        // when the scheduled rebind runs.
        notifyPropertyChanged(BR.intro);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String intro = mIntro;
        if (dirtyFlags != 0) {
            // Example: setIntro("Hi") sets bit 0x1, the next pass reads mask 1, which is nonzero,
            // and introView shows Hi; with null the view is emptied.
            introView.setText(intro);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
