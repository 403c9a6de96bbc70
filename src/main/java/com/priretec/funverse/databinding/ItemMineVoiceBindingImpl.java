/*
 * Binds one voice-clone row. The constructor maps the root and five views with ids, passes them to
 * the base class, and marks everything dirty. setItem, reached directly or through setVariable
 * with BR.item, stores the bean, sets bit 0x1 and requests a rebind. executeBindings snapshots and
 * clears the flags under the lock, then writes the name and description texts.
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

public class ItemMineVoiceBindingImpl extends ItemMineVoiceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout; the ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clContent, 1);
        sViewsWithIds.put(R.id.ivTag, 2);
        sViewsWithIds.put(R.id.tvPrivateTag, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.tvName, 5);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * 0x1: item changed; 0x2: everything invalidated.
     */
    private long mDirtyFlags = -1L;

    public ItemMineVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots, the root at 0 and the five views with ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMineVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass writes both texts even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation; the 0x3 mask in executeBindings treats it the same as
            // an item change.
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
        // Only BR.item is accepted; null passes through the cast, but any other type throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.priretec.funverse.bean.VoiceCloneBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.priretec.funverse.bean.VoiceCloneBean item) {
        this.mItem = item;
        synchronized (this) {
            // OR keeps earlier bits: after construction the flags are 0x2, and setItem makes them
            // 0x3, still one rewrite.
            mDirtyFlags |= 0x1L;
        }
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
            // Snapshot and clear under the lock, so a concurrent setItem sets a new bit and
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priretec.funverse.bean.VoiceCloneBean item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String name = null;
            java.lang.String desc = null;
            // A null item leaves both name and description null when they are written.
            if (item != null) {
                name = item.getName();
                desc = item.getDescription();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, desc);
        }
    }
}
