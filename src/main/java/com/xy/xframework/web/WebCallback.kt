/*
 * Callback contract for a Tencent smtt WebView host; only initView must be implemented, and every
 * other method defaults to doing nothing.
 */
package com.xy.xframework.web

import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * WebView回调
 */
interface WebCallback {
    fun initView(webView: WebView)

    fun onReceivedError(
        webView: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
    }

    /**
     * fileChooserParams defaults to null, so callers may omit it; the default body never invokes
     * filePathCallback.
     */
    fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams? = null
    ) {

    }

    fun interceptBack(canBack: Boolean) {}
    fun onReceivedTitle(title: String?) {}
    fun onCloseWeb(webView: WebView) {}
    fun onResume() {}
    fun onPause() {}

}
