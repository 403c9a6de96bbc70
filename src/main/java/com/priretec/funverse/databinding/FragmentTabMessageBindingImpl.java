/*
 * Concrete message tab binding: it resolves nineteen slots, one of them the included
 * fragment_message_activity binding, and hands the eighteen non-root entries to the base class.
 * The tab itself has no variables, so its methods keep one dirty bit and forward each step to
 * activityPage. Invalidation, the pending check, the lifecycle owner and execution all cover the
 * nested binding too.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.xmxyxl.funverse.R;

public class FragmentTabMessageBindingImpl extends FragmentTabMessageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nineteen slots: 0 is the root LinearLayout, 1 the include, and 2 to 18 the seventeen
        // id'd views. setIncludes(0, ...) records that the include is a direct child of slot 0 and
        // that its binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"fragment_message_activity"}, new int[]{1}, new int[]{R.layout.fragment_message_activity});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clComment, 2);
        sViewsWithIds.put(R.id.clFollow, 3);
        sViewsWithIds.put(R.id.clLike, 4);
        sViewsWithIds.put(R.id.flNotice, 5);
        sViewsWithIds.put(R.id.llChat, 6);
        sViewsWithIds.put(R.id.rvChat, 7);
        sViewsWithIds.put(R.id.srlChat, 8);
        sViewsWithIds.put(R.id.tvChatEmpty, 9);
        sViewsWithIds.put(R.id.tvCommentMsg, 10);
        sViewsWithIds.put(R.id.tvCommentNum, 11);
        sViewsWithIds.put(R.id.tvFollowMsg, 12);
        sViewsWithIds.put(R.id.tvFollowNum, 13);
        sViewsWithIds.put(R.id.tvLikeMsg, 14);
        sViewsWithIds.put(R.id.tvLikeNum, 15);
        sViewsWithIds.put(R.id.tvTabActivity, 16);
        sViewsWithIds.put(R.id.tvTabChat, 17);
        sViewsWithIds.put(R.id.tvTabNotice, 18);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentTabMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array according to these two
        // tables, so the constructor can index it directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentTabMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FragmentMessageActivityBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
        );
        // Makes activityPage a child of this binding before invalidateAll runs, so the child's
        // rebind request raised there is routed through this binding.
        setContainedBinding(this.activityPage);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // With the root's mapping tag cleared just above, setRootTag stores this binding on root
        // so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        activityPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in activityPage keeps the whole tab pending even when this binding's
        // own bit is clear.
        if (activityPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the activity page observes with the same lifecycle owner as this
        // tab.
        activityPage.setLifecycleOwner(lifecycleOwner);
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
        // The tab has nothing of its own to evaluate; this call runs the activity page's pending
        // bindings within the same pass.
        executeBindingsOn(activityPage);
    }
}
