/*
 * Builds the chat-memory binding from an inflated activity_chat_memory tree with a
 * ConstraintLayout root. The static table numbers twenty-three ids from 1 in layout order. The
 * constructor hands the mapped views to the parent in the parent's own parameter order, which
 * differs from slot order. Among the casts are EasyConstraintLayout, EasyView and SwitchButton
 * widgets and the app's EmptyView. The dirty flag is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, each under the object's lock, and no view is
 * written during a pass.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public class ActivityChatMemoryBindingImpl extends ActivityChatMemoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by id, in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.flContent, 3);
        // clContainer sits at slot 4 but is the parent's first constructor argument.
        sViewsWithIds.put(R.id.clContainer, 4);
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.tvSubtitle, 6);
        sViewsWithIds.put(R.id.tvTip, 7);
        sViewsWithIds.put(R.id.llFirst, 8);
        sViewsWithIds.put(R.id.tvCount, 9);
        sViewsWithIds.put(R.id.evFirst, 10);
        sViewsWithIds.put(R.id.tvAction, 11);
        sViewsWithIds.put(R.id.clSecond, 12);
        sViewsWithIds.put(R.id.llSecond, 13);
        sViewsWithIds.put(R.id.tvLabel, 14);
        sViewsWithIds.put(R.id.seekBar, 15);
        sViewsWithIds.put(R.id.tvValue, 16);
        sViewsWithIds.put(R.id.llThird, 17);
        sViewsWithIds.put(R.id.switchButton, 18);
        sViewsWithIds.put(R.id.tvHint, 19);
        sViewsWithIds.put(R.id.evSecond, 20);
        sViewsWithIds.put(R.id.etInput, 21);
        sViewsWithIds.put(R.id.rvMemories, 22);
        // emptyView, the last slot, is cast to EmptyView and passed second.
        sViewsWithIds.put(R.id.emptyView, 23);
    }

    public ActivityChatMemoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root plus indexes 1 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public ActivityChatMemoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list, not the slots: bindings[4] comes first,
        // bindings[23] second and bindings[1], the ivBack view, fourth. Reordering the table
        // without updating these indexes would hand the parent the wrong views or fail a cast.
        super(bindingComponent, root, 0
                , (com.github.fendavex.EasyConstraintLayout) bindings[4]
                , (com.priretec.funverse.view.EmptyView) bindings[23]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (com.github.fendavex.EasyConstraintLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (android.widget.SeekBar) bindings[15]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[18]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (com.github.fendavex.EasyTextView) bindings[21]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[19]
                , (com.github.fendavex.EasyView) bindings[10]
                , (com.github.fendavex.EasyView) bindings[20]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag; setRootTag then stores this binding on the root, and
        // invalidateAll queues the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit this binding sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no values are pushed into the views.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, so a pass is pending even before invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
