/*
 * Generated binding for the image item that rounds the image corners and binds nothing else. llAdd
 * and tvCount are found by id through the static table, while the image view at slot 1 and the
 * root at slot 0 are found by their binding tags. Each rebind pass applies the corner radius only
 * when bit 0x1 is set.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public class ItemNoiseImageBindingImpl extends ItemNoiseImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final com.github.fendavex.EasyConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // imageView is not in this table because it is found by its binding tag and given slot 1,
        // which is why it needs setTag(null) below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAdd, 2);
        sViewsWithIds.put(R.id.tvCount, 3);
    }

    public ItemNoiseImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, imageView, llAdd and tvCount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemNoiseImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Only tag-found views are cleared. llAdd and tvCount were found by id and have no binding
        // tag to remove.
        this.imageView.setTag(null);
        this.mboundView0 = (com.github.fendavex.EasyConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, and it is what causes the next pass to set the image
            // corners again.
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
        // Accepts any variableId and stores nothing, since this layout has no variables.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The 8 radius is applied again whenever invalidateAll has set the bit, including on the
        // first pass.
        if ((dirtyFlags & 0x1L) != 0) {
            com.priretec.funverse.base.MBBindingAdapterKt.setRoundCorner(this.imageView, 8.0f);
        }
    }

    /**
     * Starting with all bits set makes the first executeBindings apply the corner radius.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
