/*
 * Builds ItemBarrageBinding from an item view. mapBindings fills a three-slot array with the root
 * at 0, the avatar at 1 and the content at 2, and the constructor casts them. The flag methods run
 * an empty rebind cycle, because the item binds no expressions.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.fendavex.EasyImageView;
import com.github.fendavex.EasyLinearLayout;
import com.xmxyxl.funverse.R;

public class ItemBarrageBindingImpl extends ItemBarrageBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
    }
    public final EasyLinearLayout rootLayout;
    public long dirtyFlags = -1;

    public ItemBarrageBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 3 is one more than the highest slot index in sViewsWithIds, so adding an id at slot 3
        // requires raising this to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public ItemBarrageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (EasyImageView) objArr[1], (TextView) objArr[2]);
        // The item layout's root must be an EasyLinearLayout, or this cast throws
        // ClassCastException during construction.
        this.rootLayout = (EasyLinearLayout) objArr[0];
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
            // Clearing the flag completes the bind; no view content is set here.
            this.dirtyFlags = 0L;
        }
    }
}
