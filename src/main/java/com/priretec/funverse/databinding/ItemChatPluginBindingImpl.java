/*
 * Fills the chat plugin binding from a layout that has only static views. The static table gives
 * each of eight ids a slot from 1 to 8, mapBindings fills a 9-element array with the root in slot
 * 0, and the array constructor passes those slots to the base fields. The dirty-flag cycle runs
 * but sets no values, because setVariable keeps nothing and executeBindings only clears the flags.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public class ItemChatPluginBindingImpl extends ItemChatPluginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final com.github.fendavex.EasyConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here decide which array index each constructor argument reads. For
        // example, llTags is slot 6 and is read as bindings[6].
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvTag, 3);
        sViewsWithIds.put(R.id.switchOpen, 4);
        sViewsWithIds.put(R.id.tvDesc, 5);
        sViewsWithIds.put(R.id.llTags, 6);
        sViewsWithIds.put(R.id.tvSubTag1, 7);
        sViewsWithIds.put(R.id.tvSubTag2, 8);
    }

    public ItemChatPluginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest slot (8) plus one for the root at index 0, and it has to change
        // whenever an id is added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemChatPluginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. That is why the
        // indices jump 1, 6, 4, 5, 7, 8, 3, 2.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.github.fendavex.EasyTextView) bindings[7]
                , (com.github.fendavex.EasyTextView) bindings[8]
                , (com.github.fendavex.EasyTextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (com.github.fendavex.EasyConstraintLayout) bindings[0];
        // The root is an EasyConstraintLayout, and its binding tag is cleared once it has been
        // read.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting a bit marks the binding as needing one pass, and requestRebind then
            // schedules executeBindings.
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
        // Returns true for every variableId without keeping the value.
        boolean variableSet = true;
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
        // With no bound expressions, a pass only resets the flags, so hasPendingBindings returns
        // false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so the binding counts as pending until its first executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
