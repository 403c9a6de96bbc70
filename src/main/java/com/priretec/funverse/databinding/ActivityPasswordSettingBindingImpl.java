/*
 * Concrete binding for activity_password_setting. It collects the root and thirteen id'd views in
 * one mapBindings walk and hands them, cast, to the base constructor. There are no variables or
 * observed fields, so a binding pass only clears mDirtyFlags. invalidateAll sets the flag and
 * requests a rebind, and hasPendingBindings reports whether that pass is still outstanding.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.xmxyxl.funverse.R;

public class ActivityPasswordSettingBindingImpl extends ActivityPasswordSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slots follow the base constructor's parameter order, so R.id.i is slot 1 and R.id.p
        // is slot 13. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.i, 1);
        sViewsWithIds.put(R.id.r, 2);
        sViewsWithIds.put(R.id.o, 3);
        sViewsWithIds.put(R.id.a, 4);
        sViewsWithIds.put(R.id.f, 5);
        sViewsWithIds.put(R.id.b, 6);
        sViewsWithIds.put(R.id.e, 7);
        sViewsWithIds.put(R.id.q, 8);
        sViewsWithIds.put(R.id.c, 9);
        sViewsWithIds.put(R.id.h, 10);
        sViewsWithIds.put(R.id.d, 11);
        sViewsWithIds.put(R.id.g, 12);
        sViewsWithIds.put(R.id.p, 13);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Begins at -1 with all bits set, so the binding counts as pending from construction. It is
     * narrowed to 1 by invalidateAll and cleared by executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityPasswordSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 is the root plus the thirteen id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityPasswordSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects. A view of another type under
        // that id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[13]
        );
        // Keeps the root LinearLayout from slot 0, since the base class has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so bind on the same view finds it again.
        setRootTag(root);
        // Comes after all assignments because it schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only dirty bit used, meaning a full rebind is pending.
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
        // Every variable id is rejected, because no variable is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate. Clearing the flag is what makes hasPendingBindings turn false.
            mDirtyFlags = 0;
        }
    }
}
