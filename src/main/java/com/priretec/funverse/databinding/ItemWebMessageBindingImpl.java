/*
 * Binds twelve mapped views, including three included reward chips and a root ConstraintLayout.
 * mapBindings fills a twelve-slot array, seven slots of it from the id table below. The
 * constructor casts the slots into the base class fields and wraps slots 2 to 4 with
 * ItemWebMessageRewardChipBinding.bind. It then tags the root and calls invalidateAll. Only dirty
 * bit 0x1 is used, and executeBindings clears it without touching any view or chip.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.fendavex.EasyConstraintLayout;
import com.github.fendavex.EasyTextView;
import com.xmxyxl.funverse.R;

public class ItemWebMessageBindingImpl extends ItemWebMessageBinding  {

    public static final  ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view ids without bindings, mapped to their index in the bindings array
    public static final  SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Pending-work bits: all set at first, narrowed to 0x1 by invalidateAll, and zeroed by
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    // included reward chips; null when the include is absent
    public final ItemWebMessageRewardChipBinding mboundView21;
    public final ItemWebMessageRewardChipBinding mboundView31;
    public final ItemWebMessageRewardChipBinding mboundView41;

    static {
        // Ids map to slots 5 through 11. Slot 0 is the root, slot 1 the LinearLayout and slots 2
        // to 4 the chips, none of which appear in this table.
        viewsWithIds.put(R.id.clCard, 5);
        viewsWithIds.put(R.id.ivIcon, 6);
        viewsWithIds.put(R.id.tvTitle, 7);
        viewsWithIds.put(R.id.vRedDot, 8);
        viewsWithIds.put(R.id.tvExpire, 9);
        viewsWithIds.put(R.id.hsvRewardChips, 10);
        viewsWithIds.put(R.id.btnAction, 11);
    }

    public ItemWebMessageBindingImpl(DataBindingComponent bindingComponent,  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }
    public ItemWebMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EasyTextView) bindings[11]
            , (EasyConstraintLayout) bindings[5]
            , (HorizontalScrollView) bindings[10]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (View) bindings[8]
            );
        // bind throws NullPointerException if a chip that is present lacks its icon or amount
        // view, so one malformed chip fails construction of this whole binding.
        this.mboundView21 = (bindings[2] != null) ? ItemWebMessageRewardChipBinding.bind((View) bindings[2]) : null;
        this.mboundView31 = (bindings[3] != null) ? ItemWebMessageRewardChipBinding.bind((View) bindings[3]) : null;
        this.mboundView41 = (bindings[4] != null) ? ItemWebMessageRewardChipBinding.bind((View) bindings[4]) : null;
        this.rewardChips.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears pending flags only; the chip bindings hold no dirty state of their own.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
