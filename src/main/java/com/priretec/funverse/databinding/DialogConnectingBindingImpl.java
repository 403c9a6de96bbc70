/*
 * Binds the connecting dialog. mapBindings fills three slots and the constructor hands them to
 * DialogConnectingBinding. mDirtyFlags tracks whether a rebind is pending under the object's lock.
 * invalidateAll sets the flag and requests a rebind; executeBindings clears it and updates no
 * view.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public class DialogConnectingBindingImpl extends DialogConnectingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, connectingLayout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
    }

    public DialogConnectingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DialogConnectingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to LinearLayout for connectingLayout, so an inflated root of any other
        // type throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the root's tag, which mapBindings read, before setRootTag records this binding on
        // the same view.
        this.connectingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Although declared last, this field is still set to all ones right after the super call,
     * before the constructor body reaches invalidateAll and sets it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
