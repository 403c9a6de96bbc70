/*
 * Builds FragmentMessageActivityBinding with an included empty-state layout and keeps that child
 * binding in step with this one. mapBindings fills five slots, with the include in slot 1 and ids
 * in slots 2 to 4. The include is the single observed local field, with id 0. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each pass through to the child, so the
 * child is invalidated, checked, rebound and given the owner together with the parent.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmxyxl.funverse.R;

public class FragmentMessageActivityBindingImpl extends FragmentMessageActivityBinding {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the root at index 0 includes the view_empty layout in slot 1, so
        // mapBindings places that include's binding there instead of a plain view.
        sIncludes.setIncludes(0, new String[]{"view_empty"}, new int[]{1}, new int[]{R.layout.view_empty});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvReadAll, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public FragmentMessageActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public FragmentMessageActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 1 is the local field count. Observed field 0 is the included binding, which matches
        // case 0 in onFieldChange.
        super(bindingComponent, view, 1, (ViewEmptyBinding) objArr[1], (RecyclerView) objArr[4], (SmartRefreshLayout) objArr[3], (TextView) objArr[2]);
        // Registers the include as contained in this binding, so the two are tied together.
        setContainedBinding(this.emptyBinding);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 marks a full invalidation, while value 1 is kept for changes reported by the
            // include. After such a change the flags can read 3 until the next bind.
            this.dirtyFlags = 2L;
        }
        this.emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The include is checked after the lock is released, so a clean parent still reports
        // pending work when the include has its own.
        if (this.emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onEmptyBindingChanged((ViewEmptyBinding) obj, i2);
            default:
                return false;
        }
    }

    private boolean onEmptyBindingChanged(ViewEmptyBinding viewEmptyBinding, int i) {
        switch (i) {
            case 0:
                synchronized(this) {
                    // Field id 0 stands for any change on the include and sets bit 0. Other field
                    // ids return false and leave the flags unchanged.
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
        // The include is rebound on every pass, whichever bits were set.
        executeBindingsOn(this.emptyBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the include uses the same lifecycle owner as this binding.
        this.emptyBinding.setLifecycleOwner(lifecycleOwner);
    }
}
