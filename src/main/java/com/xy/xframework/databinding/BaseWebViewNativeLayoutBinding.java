/*
 * Abstract binding for the native WebView layout. It exposes the WebView and holds the view model
 * variable, while the subclass decides how setting that variable updates the views.
 */
package com.xy.xframework.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.xy.xframework.web.WebBaseNativeViewModel;

/**
 * Binding of base_web_view_native_layout: the system WebView of WebBaseNativeActivity and its view
 * model variable.
 */
public abstract class BaseWebViewNativeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final WebView mWebView;

    /**
     * Written by the subclass's setViewModel and read back through getViewModel.
     */
    @Bindable
    protected WebBaseNativeViewModel mViewModel;

    protected BaseWebViewNativeLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, WebView mWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mWebView = mWebView;
    }

    public abstract void setViewModel(@Nullable WebBaseNativeViewModel viewModel);

    @Nullable
    public WebBaseNativeViewModel getViewModel() {
        return mViewModel;
    }
}
