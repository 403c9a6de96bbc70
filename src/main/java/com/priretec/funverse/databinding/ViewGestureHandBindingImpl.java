/*
 * Concrete binding for view_gesture_hand with no expressions. The constructor has mapBindings fill
 * a six-slot array with the ConstraintLayout root and the five id'd views. It passes those five to
 * the base class, keeps the root in mboundView0, tags the root and requests one rebind.
 * executeBindings only clears the dirty flags, so the binding writes nothing into the views.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

public class ViewGestureHandBindingImpl extends ViewGestureHandBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is the root; the other views are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.colorView, 2);
        sViewsWithIds.put(R.id.drawView, 3);
        sViewsWithIds.put(R.id.pointView, 4);
        sViewsWithIds.put(R.id.tvProgress, 5);
    }

    public ViewGestureHandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the root slot plus the five ids mapped above. These slots follow the base
        // constructor's parameter order, so the casts below read slots 1 to 5 in sequence.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ViewGestureHandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.github.fendavex.EasyTextView) bindings[1]
                , (com.github.fendavex.EasyView) bindings[2]
                , (com.priretec.funverse.view.GestureSpeedView) bindings[3]
                , (com.github.fendavex.EasyView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // The root is cast to ConstraintLayout, so the layout's root must be one or construction
        // fails with ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // There is nothing to write, since no variables exist. Clearing the flags makes
            // hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
