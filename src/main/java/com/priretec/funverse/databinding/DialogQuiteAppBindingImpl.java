/*
 * Maps this layout into four slots and passes all four to the superclass, including the
 * ConstraintLayout root from slot 0, so the superclass field contentLayout refers to the root. The
 * title slot holds the app's own MediumBoldTextView. After tagging the root, construction calls
 * invalidateAll. The scheduled executeBindings only clears the flags, since no view depends on
 * data.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public class DialogQuiteAppBindingImpl extends DialogQuiteAppBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, contentLayout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.cancelView, 2);
        sViewsWithIds.put(R.id.confirmView, 3);
    }

    public DialogQuiteAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * This constructor is public, so a caller with a prefilled array can skip mapBindings. Such an
     * array must hold the root at 0 and the mapped views at 1 to 3.
     */
    public DialogQuiteAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 2, 3, 0, 1 to match the superclass parameter order; slot 1 must hold a
        // MediumBoldTextView or the cast throws.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.priretec.funverse.view.MediumBoldTextView) bindings[1]
        );
        // Reads the root back through the superclass field set just above, so this line must stay
        // after super.
        this.contentLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, so the result tells a caller nothing about
        // which variables exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Public and declared last; its initializer still runs before the constructor body, so
     * invalidateAll leaves it at 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
