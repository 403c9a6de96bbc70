/*
 * Concrete binding that maps the layout's root FrameLayout and WebView. It records which inputs
 * changed as dirty bits and, on rebind, pushes the view model's WebViewClient and URL into the
 * WebView through WebBindingAdapterKt. Setting viewModel marks bit 0 and schedules a rebind, and
 * invalidateAll marks bit 1. executeBindings reads and clears the flags under the lock, then
 * applies both values when either bit was set.
 */
package com.xy.xframework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xy.xframework.BR;
import com.xy.xframework.web.WebBaseNativeViewModel;
import com.xy.xframework.web.WebBindingAdapterKt;

public class BaseWebViewNativeLayoutBindingImpl extends BaseWebViewNativeLayoutBinding {

    /**
     * Null: the layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Empty: the only child view carries binding expressions and is found by its tag binding_1.
     */
    public static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout mboundView0;
    /**
     * Bit 0 is the viewModel variable, bit 1 marks a full rebind.
     */
    private long mDirtyFlags = -1L;

    public BaseWebViewNativeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the WebView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BaseWebViewNativeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (WebView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag mapBindings used to find the WebView.
        this.mWebView.setTag(null);
        // Tags the root so this binding can be found again from its root view.
        setRootTag(root);
        // Forces a first pass, so the adapters run even if viewModel is never set. In that case
        // they receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are shared between setters and executeBindings, so each read or write holds
        // this lock.
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves state unchanged and returns false to
        // the caller, such as a base page's binding.setVariable.
        if (BR.viewModel == variableId) {
            setViewModel((WebBaseNativeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebBaseNativeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the @Bindable viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change made while bindings run sets fresh flags for
            // the next pass.
            mDirtyFlags = 0;
        }
        WebBaseNativeViewModel viewModel = mViewModel;
        WebViewClient webViewClient = null;
        String url = null;
        // 0x3 covers both bits, so a new viewModel and a full rebind take the same path.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null viewModel leaves both client and URL null, and both are still passed to the
            // adapters.
            if (viewModel != null) {
                webViewClient = viewModel.getMWebViewClient();
                url = viewModel.getUrl();
            }
            // setWebViewClient first, so the page loads through the view model's client.
            WebBindingAdapterKt.setWebViewClient(this.mWebView, webViewClient);
            WebBindingAdapterKt.loadJsBridgeHtml(this.mWebView, url);
        }
    }
}
