/*
 * Builds DialogSelectRobotBinding from an inflated view. mapBindings fills a 6-slot array from the
 * id table, and the constructor casts slots 1 to 5 into the inherited fields while keeping slot 0
 * as the root. The dirty-flag methods run one empty rebind cycle, because the layout binds no
 * expressions.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmxyxl.funverse.R;
import com.priretec.funverse.view.EmptyView;

public class DialogSelectRobotBindingImpl extends DialogSelectRobotBinding {
    public static final IncludedLayouts sIncludes = null;
    /**
     * Slot indexes 1 to 5 must match the casts in the three-argument constructor; slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
    }
    public final ConstraintLayout rootLayout;
    /**
     * A nonzero value means a rebind is pending. The constructor's invalidateAll sets it to 1, and
     * executeBindings clears it to 0.
     */
    public long dirtyFlags = -1;

    public DialogSelectRobotBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public DialogSelectRobotBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Argument order follows the superclass constructor rather than slot order, so emptyView
        // comes first even though it sits in slot 5.
        super(bindingComponent, view, 0, (EmptyView) objArr[5], (ImageView) objArr[2], (RecyclerView) objArr[4], (SmartRefreshLayout) objArr[3], (TextView) objArr[1]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        boolean z;
        synchronized(this) {
            z = this.dirtyFlags != 0;
        }
        return z;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind; afterwards hasPendingBindings reports false.
            this.dirtyFlags = 0L;
        }
    }
}
