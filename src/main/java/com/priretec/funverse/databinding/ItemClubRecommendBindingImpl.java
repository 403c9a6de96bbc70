/*
 * Binds a club moment card together with its nested ripple card. The constructor casts fifteen
 * entries of a sixteen-slot array into the view fields, registers includeRipple as a contained
 * binding and marks everything dirty. setItem and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings reads and clears those bits, writes the author's nickname and
 * the content text when either bit is set, and then runs the nested binding in every case.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to includeRipple, so the
 * child stays in step with the parent.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ItemClubRecommendBindingImpl extends ItemClubRecommendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots: the root at 0, the included ripple layout at 1, and the fourteen id'd
        // views at 2 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include sits directly under the root (index 0), and its layout_club_ripple binding
        // is stored in slot 1, which the constructor casts to LayoutClubRippleBinding.
        sIncludes.setIncludes(0, new String[]{"layout_club_ripple"}, new int[]{1}, new int[]{R.layout.layout_club_ripple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.ivCollect, 3);
        sViewsWithIds.put(R.id.ivComment, 4);
        sViewsWithIds.put(R.id.ivLike, 5);
        sViewsWithIds.put(R.id.llComments, 6);
        sViewsWithIds.put(R.id.rvIcons, 7);
        sViewsWithIds.put(R.id.rvImages, 8);
        sViewsWithIds.put(R.id.tvCollectCount, 9);
        sViewsWithIds.put(R.id.tvCommentCount, 10);
        sViewsWithIds.put(R.id.tvContent, 11);
        sViewsWithIds.put(R.id.tvFollow, 12);
        sViewsWithIds.put(R.id.tvName, 13);
        sViewsWithIds.put(R.id.tvSuperCount, 14);
        sViewsWithIds.put(R.id.tvTime, 15);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * 0x1: item changed; 0x2: everything invalidated.
     */
    private long mDirtyFlags = -1L;

    public ItemClubRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemClubRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LayoutClubRippleBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.github.fendavex.EasyTextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
        );
        // This must come after the super call, which is where includeRipple is assigned; it lets
        // the library treat the child as part of this binding.
        setContainedBinding(this.includeRipple);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set here; executeBindings checks it together with 0x1 through the mask
            // 0x3.
            mDirtyFlags = 0x2L;
        }
        // Forwarding makes a full reset also rebind the nested card instead of leaving its views
        // stale.
        includeRipple.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no pending bits of its own, the parent still reports pending work while the
        // nested card has unbound changes.
        if (includeRipple.hasPendingBindings()) {
            return true;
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
            // OR keeps any pending 0x2 bit; a first setItem after construction leaves the flags at
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without forwarding, the nested card would keep its previous lifecycle owner.
        includeRipple.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock keeps a concurrent setItem's bit for the next
            // pass instead of dropping it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priretec.funverse.bean.MomentBean item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // Both stay null for a null item; a null user clears only the name, and content is
            // still read from the item.
            java.lang.String name = null;
            java.lang.String content = null;
            if (item != null) {
                com.priretec.funverse.bean.MomentBean.WxUser user = item.getWx_user();
                if (user != null) {
                    name = user.getWx_nick_name();
                }
                content = item.getContent();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
        }
        // This sits outside the dirty check, so the nested card's own pending bindings run even
        // when nothing in item changed.
        executeBindingsOn(includeRipple);
    }
}
