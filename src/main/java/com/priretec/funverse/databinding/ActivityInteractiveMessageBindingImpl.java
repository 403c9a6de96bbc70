/*
 * Concrete binding for the interactive message layout. A static table gives the eight named views
 * slots 1 to 8, mapBindings fills a 9-slot array from the view tree, and the root LinearLayout in
 * slot 0 is kept as mboundView0. Slots line up with the superclass parameter order. Because there
 * are no variables or observable fields, the rebind cycle only sets and clears dirty flags.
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

public class ActivityInteractiveMessageBindingImpl extends ActivityInteractiveMessageBinding {

    /**
     * Public here, while the other Impl classes keep these tables private. A null value means the
     * layout has no included layouts to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each slot index must match the bindings[...] index used in the private constructor. The
        // count of 9 passed to mapBindings covers these eight plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.llTitleContainer, 2);
        sViewsWithIds.put(R.id.ivArrow, 3);
        sViewsWithIds.put(R.id.tvTextTitle, 4);
        sViewsWithIds.put(R.id.filterAnchor, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.emptyView, 8);
    }

    /**
     * The root must be a LinearLayout, or the cast in the constructor throws ClassCastException.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1L has every bit set; invalidateAll in the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityInteractiveMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityInteractiveMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag the root carried for matching during mapBindings; setRootTag then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, after which hasPendingBindings reports false.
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
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing observed to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reset under the same lock as invalidateAll, so a flag set concurrently is not lost
        // between the read and the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
