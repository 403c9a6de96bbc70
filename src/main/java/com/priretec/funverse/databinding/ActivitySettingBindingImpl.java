/*
 * Concrete binding for activity_setting. mapBindings collects the LinearLayout root and ten id'd
 * views into an eleven-slot array. The private constructor hands slots 1 to 10 to the parent in
 * order and keeps slot 0 as mboundView0. No variables or observed fields exist, so setVariable and
 * onFieldChange always return false, and executeBindings only clears the dirty mask set by
 * invalidateAll.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.xmxyxl.funverse.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers run in the same order as the parent constructor's parameters, so
        // bindings[n] is the n-th view argument; 10 ids plus the root give the size 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.accountItem, 2);
        sViewsWithIds.put(R.id.autoConnectSwitch, 3);
        sViewsWithIds.put(R.id.youngItem, 4);
        sViewsWithIds.put(R.id.youngStatusText, 5);
        sViewsWithIds.put(R.id.authConnectItem, 6);
        sViewsWithIds.put(R.id.languageItem, 7);
        sViewsWithIds.put(R.id.noiseItem, 8);
        sViewsWithIds.put(R.id.aboutUsItem, 9);
        sViewsWithIds.put(R.id.logoutButton, 10);
    }

    /**
     * Holds the root cast to LinearLayout; the cast fails if activity_setting's root element is
     * another type.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * -1 sets every bit; invalidateAll in the constructor lowers it to 0x1, and either value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Switch) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding(root) finds it, then
        // queues the first pass with invalidateAll.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
