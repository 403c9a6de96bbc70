/*
 * Concrete binding for the image-and-text chat row. The constructor maps the inflated views into
 * slots and forces a first pass. After that, setMsg or setVariable raises a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears the mask under the object's lock before
 * writing the message text and the row's gravity. Only tvContent and llRoot are written here;
 * ivCheck and ivImage are left to other code.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ItemChatImgTextBindingImpl extends ItemChatImgTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by id, in layout order.
        sViewsWithIds = new SparseIntArray();
        // Each number is the index the constructor casts from the slot array: 1 and 2 must stay
        // ImageViews and 3 a TextView, or construction fails with ClassCastException.
        sViewsWithIds.put(R.id.ivCheck, 1);
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
    }

    public ItemChatImgTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemChatImgTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the layout's marker tag from the root after mapping; setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means refresh everything and 0x1 means msg changed; executeBindings only tests
            // for nonzero, so either bit redraws both views.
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
        if (BR.msg == variableId) {
            setMsg((com.priretec.funverse.bean.ChatMsgBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMsg(@Nullable com.priretec.funverse.bean.ChatMsgBean msg) {
        this.mMsg = msg;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.msg);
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked block means a setMsg arriving mid-bind raises a
            // fresh bit and gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.priretec.funverse.bean.ChatMsgBean msg = mMsg;
        if (dirtyFlags != 0) {
            tvContent.setText(msg != null ? msg.parseDialogue() : null);
            // Example: a message with getSelf() true gives END | CENTER_VERTICAL, moving the row's
            // children to the end side; false, or a null message, gives START | CENTER_VERTICAL.
            llRoot.setGravity((msg != null && msg.getSelf() ? android.view.Gravity.END : android.view.Gravity.START) | android.view.Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * Overwritten with 0x2 by invalidateAll in the constructor, so this all-ones value only holds
     * between field initialisation and that call.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
