/*
 * Binds one follower row and writes only the follower's nickname into tvName. The constructor
 * pulls the avatar, follow button, name and time views out of a mapped array, then marks
 * everything dirty. setBean and invalidateAll only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings reads and clears those bits under the same lock, so any number of changes is
 * applied in one pass. The other three views are never written here; the code that holds this
 * binding fills them.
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

public class ItemClubFollowBindingImpl extends ItemClubFollowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root LinearLayout, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvFollow, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * 0x1: bean changed; 0x2: everything invalidated.
     */
    private long mDirtyFlags = -1L;

    public ItemClubFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 covers the root plus the four id'd views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemClubFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.github.fendavex.EasyTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's layout tag is cleared just above, then setRootTag records this binding on the
        // root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; 0x2 alone is enough, because executeBindings tests
            // both bits with the mask 0x3.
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
        if (BR.bean == variableId) {
            setBean((com.priretec.funverse.bean.MineFollowerBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBean(@Nullable com.priretec.funverse.bean.MineFollowerBean bean) {
        this.mBean = bean;
        synchronized (this) {
            // ORing keeps a pending 0x2 bit; right after construction the flags are 0x2, and a
            // first setBean leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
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
            // Reading and resetting under one lock means a setBean that races with binding either
            // lands in this snapshot or leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priretec.funverse.bean.MineFollowerBean bean = mBean;
        // Either bit triggers the write: 0x1, 0x2 and 0x3 all pass the mask, and only 0 skips.
        if ((dirtyFlags & 0x3L) != 0) {
            // name stays null when the bean or its follower is null, so setText clears tvName
            // instead of keeping the previous text.
            java.lang.String name = null;
            if (bean != null) {
                com.priretec.funverse.bean.MomentBean.WxUser follower = bean.getFollower();
                if (follower != null) {
                    name = follower.getWx_nick_name();
                }
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
        }
    }
}
