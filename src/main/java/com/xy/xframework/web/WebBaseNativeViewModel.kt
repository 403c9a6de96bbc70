/*
 * Holds the page url and a WebViewClient that checks it before a link is loaded.
 */
package com.xy.xframework.web

import android.app.Application
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.xy.xframework.base.XBaseViewModel

open class WebBaseNativeViewModel(application: Application) : XBaseViewModel(application) {

    var url: String? = null

    val mWebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // With a non-blank url, the base class decides; with a null or blank url, false lets
            // the WebView load the link itself.
            url?.apply {
                if (isNotBlank()) {
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            return false
        }
    }
}
