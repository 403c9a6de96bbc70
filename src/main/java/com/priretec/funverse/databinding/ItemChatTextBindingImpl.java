/*
 * Concrete binding for the text chat row. The constructor takes a ten-slot array from mapBindings,
 * with the root LinearLayout at 0 and the nine id'd views at 1 to 9. It passes them to the base
 * class in that order and requests a first pass. No variable is declared, so setVariable always
 * returns false and executeBindings only clears the dirty mask; every view change comes from
 * outside code.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public class ItemChatTextBindingImpl extends ItemChatTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by id, in layout order.
        sViewsWithIds = new SparseIntArray();
        // These numbers are the indexes cast in the constructor; changing one without the matching
        // cast gives ClassCastException or puts a view in the wrong field.
        sViewsWithIds.put(R.id.ivCheck, 1);
        sViewsWithIds.put(R.id.llBubble, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.waveView, 4);
        sViewsWithIds.put(R.id.flImage, 5);
        sViewsWithIds.put(R.id.ivChatImage, 6);
        sViewsWithIds.put(R.id.ivImagePlaceholder, 7);
        sViewsWithIds.put(R.id.imageOverlay, 8);
        sViewsWithIds.put(R.id.pbImage, 9);
    }

    public ItemChatTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemChatTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.priretec.funverse.view.WaveformAudioView) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ProgressBar) bindings[9]
        );
        // llRoot is the root itself, so its layout marker tag is cleared here before setRootTag
        // stores this binding on it.
        this.llRoot.setTag(null);
        setRootTag(root);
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is rejected, so this row cannot be driven by setVariable.
        return false;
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
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
