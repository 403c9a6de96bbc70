/*
 * Concrete binding for activity_club_create that only finds views and tracks a dirty word; it
 * binds no data. The 16 ids map to slots 1 to 16 in the same order as the parent constructor's
 * parameters, so the casts read bindings[1] through bindings[16] in sequence, with the root
 * LinearLayout in slot 0. The constructor tags the root and calls invalidateAll, which schedules a
 * rebind. executeBindings then only clears the flags, so hasPendingBindings is true only between
 * an invalidation and the next rebind.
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

public class ActivityClubCreateBindingImpl extends ActivityClubCreateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No included layouts; each id below gets its own slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvPublish, 2);
        sViewsWithIds.put(R.id.etContent, 3);
        sViewsWithIds.put(R.id.tvCount, 4);
        sViewsWithIds.put(R.id.rvImages, 5);
        sViewsWithIds.put(R.id.llCard, 6);
        sViewsWithIds.put(R.id.ivCardClose, 7);
        sViewsWithIds.put(R.id.llRobotCard, 8);
        sViewsWithIds.put(R.id.ivRobotAvatar, 9);
        sViewsWithIds.put(R.id.tvRobotName, 10);
        sViewsWithIds.put(R.id.tvRobotDesc, 11);
        sViewsWithIds.put(R.id.llRippleCard, 12);
        sViewsWithIds.put(R.id.vRipple, 13);
        sViewsWithIds.put(R.id.tvRippleName, 14);
        sViewsWithIds.put(R.id.tvRippleDevice, 15);
        sViewsWithIds.put(R.id.tvRippleTime, 16);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 has every bit set; the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityClubCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are the root plus the 16 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityClubCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.priretec.funverse.view.RippleChartView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the inflater's layout tag from the root before setRootTag stores this binding on
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because executeBindings only checks whether anything is pending.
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
        // This layout has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because a local field count of 0 registers no observable for this binding
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and then unused; with no bound variables there is nothing to
        // write.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
