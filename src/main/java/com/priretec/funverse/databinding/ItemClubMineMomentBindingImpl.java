/*
 * Binds one row of the user's moment list and writes only the item's content into tvContent. The
 * constructor casts the two icons, the image list and five text views out of a nine-slot array
 * built from sViewsWithIds, then marks everything dirty. setItem and invalidateAll only set bits
 * in mDirtyFlags and request a rebind. executeBindings reads and clears those bits under the lock
 * and writes the text when either bit is set. Counts, time, icons and images are left to the code
 * that uses this binding.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ItemClubMineMomentBindingImpl extends ItemClubMineMomentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root LinearLayout; the constructor's
        // casts rely on this exact order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLike, 1);
        sViewsWithIds.put(R.id.ivStar, 2);
        sViewsWithIds.put(R.id.rvImages, 3);
        sViewsWithIds.put(R.id.tvCommentCount, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.tvLikeCount, 6);
        sViewsWithIds.put(R.id.tvStarCount, 7);
        sViewsWithIds.put(R.id.tvTime, 8);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * 0x1: item changed; 0x2: everything invalidated.
     */
    private long mDirtyFlags = -1L;

    public ItemClubMineMomentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots are the root plus the eight id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemClubMineMomentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // With the flags at 0x2 after this call, the first executeBindings writes tvContent even
        // if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any earlier bits; 0x2 is enough, since executeBindings checks with
            // 0x3.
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
        if (BR.item == variableId) {
            setItem((com.priretec.funverse.bean.MomentBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.priretec.funverse.bean.MomentBean item) {
        this.mItem = item;
        synchronized (this) {
            // OR keeps a pending 0x2 bit, so a first setItem after construction leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on BR.item are told first, then a rebind is requested so that executeBindings
        // applies the change.
        notifyPropertyChanged(BR.item);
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
            // The snapshot and reset share one lock, so a setItem during binding is not lost; its
            // bit stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priretec.funverse.bean.MomentBean item = mItem;
        // The mask 0x3 covers both the item bit and the full-invalidate bit; only flags of 0 skip
        // the write.
        if ((dirtyFlags & 0x3L) != 0) {
            // content stays null for a null item, and setText with null empties tvContent rather
            // than leaving the last text.
            java.lang.String content = null;
            if (item != null) {
                content = item.getContent();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
        }
    }
}
