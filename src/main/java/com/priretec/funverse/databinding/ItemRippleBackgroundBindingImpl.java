/*
 * Binds four mapped views, keeps the root ConstraintLayout, and rounds the image's corners on a
 * bind. The constructor calls invalidateAll, which sets dirty bit 0x1 and requests a rebind.
 * executeBindings then copies and clears the flags under the lock and applies the corner radius
 * only when that bit was set.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.fendavex.EasyView;
import com.xmxyxl.funverse.R;
import com.priretec.funverse.base.MBBindingAdapterKt;

public class ItemRippleBackgroundBindingImpl extends ItemRippleBackgroundBinding  {

    public static final  ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view ids without bindings, mapped to their index in the bindings array
    public static final  SparseIntArray viewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        // Only tvName and vSelectedBorder are mapped by id, into slots 2 and 3; slots 0 and 1 hold
        // the root and image.
        viewsWithIds.put(R.id.tvName, 2);
        viewsWithIds.put(R.id.vSelectedBorder, 3);
    }

    public ItemRippleBackgroundBindingImpl(DataBindingComponent bindingComponent,  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    public ItemRippleBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (EasyView) bindings[3]
            );
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the lock. An invalidateAll that races with this pass is
        // either seen now or leaves 0x1 set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x1, so the first pass applies a radius of 8f
        // and clears them. A later pass with no new invalidateAll skips this.
        if ((dirtyFlags & 0x1L) != 0) {
                MBBindingAdapterKt.setRoundCorner(this.image, 8f);
        }
    }
}
