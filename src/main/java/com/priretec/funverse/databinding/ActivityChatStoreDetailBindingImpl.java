/*
 * Fills the title and name views of the chat store detail layout from the bound bean. The
 * constructor collects views into slots through mapBindings and invalidates at once, so the first
 * rebind writes the text even if no bean has been set; the text is then null. setBean stores the
 * bean, sets a dirty bit and schedules a rebind. executeBindings takes a snapshot of the flag
 * word, clears it under the lock, and writes the derived name to both text views if any bit was
 * set. No observable fields are tracked, so a change inside an already set bean shows only after
 * setBean or invalidateAll is called again.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivityChatStoreDetailBindingImpl extends ActivityChatStoreDetailBinding {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 is the root view; it is kept here so its layout tag can be cleared in the
     * constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by id, in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivMore, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.tvCount, 7);
        sViewsWithIds.put(R.id.tvSummaryCount, 8);
        sViewsWithIds.put(R.id.tvSummary, 9);
        sViewsWithIds.put(R.id.tvViewSummary, 10);
        sViewsWithIds.put(R.id.tvAction, 11);
    }

    public ActivityChatStoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are the root plus the 11 ids in sViewsWithIds; a smaller count would make
        // mapBindings write past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityChatStoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag the inflater left on the root, so setRootTag can then store this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings writes the name, which may be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the flags, but executeBindings only tests for nonzero,
            // so either bit refreshes both text views.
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
        // Only the bean variable is known. A value under that id that is not a ChatStoreBean fails
        // the cast with ClassCastException, and every other id returns false.
        if (BR.bean == variableId) {
            setBean((com.priretec.funverse.bean.ChatStoreBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBean(@Nullable com.priretec.funverse.bean.ChatStoreBean bean) {
        this.mBean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's property listeners that bean changed, then schedules
        // executeBindings.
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
            // The snapshot and the clear happen under the lock, so a setBean from another thread
            // after this point sets a fresh bit and schedules its own rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the name comes from a single bean even if setBean runs
        // meanwhile.
        com.priretec.funverse.bean.ChatStoreBean bean = mBean;
        if (dirtyFlags != 0) {
            // An id of exactly 0 shows the fixed label 当前存档 instead of the stored name. For
            // example, id 0 with name "save A" shows 当前存档, while id 7 shows "save A". A null id
            // falls through to getName(), and a null bean sets both views to empty text.
            String name = bean != null ? (bean.getId() != null && bean.getId() == 0L ? "当前存档" : bean.getName()) : null;
            tvTitle.setText(name);
            tvName.setText(name);
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2 before any
     * rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
