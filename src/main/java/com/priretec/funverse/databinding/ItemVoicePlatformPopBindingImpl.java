/*
 * Binds a layout with one mapped view, a TextView stored as text. Construction maps it into a
 * one-slot array, tags the root with this binding and calls invalidateAll, which sets dirty bit
 * 0x1 and schedules a rebind. executeBindings just clears the flags, so no view property is set
 * here, and the binding stays idle until it is invalidated again.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemVoicePlatformPopBindingImpl extends ItemVoicePlatformPopBinding  {

    public static final  ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final  SparseIntArray viewsWithIds = null;
    public long mDirtyFlags = -1L;

    public ItemVoicePlatformPopBindingImpl(DataBindingComponent bindingComponent,  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }
    public ItemVoicePlatformPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the bound view's tag once mapping has placed it in the array.
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and field changes never trigger
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
