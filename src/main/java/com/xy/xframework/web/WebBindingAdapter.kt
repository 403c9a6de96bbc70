/*
 * Data-binding adapters let layout attributes load a url and set the chrome and view clients of a
 * WebView. A null value, or an empty url, is ignored, so the WebView keeps its current state.
 */
package com.xy.xframework.web

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.BindingAdapter

@BindingAdapter("loadUrl")
fun WebView.loadJsBridgeHtml(html: String?) {
    html?.takeIf { it.isNotEmpty() }?.apply {
        loadUrl(html)
    }
}

@BindingAdapter("setWebChromeClient")
fun WebView.setBindingWebChromeClient(webChromeClient: WebChromeClient?) {
    webChromeClient?.apply {
        this@setBindingWebChromeClient.webChromeClient = this
    }
}

@BindingAdapter("setWebViewClient")
fun WebView.setWebViewClient(webViewClient: WebViewClient?) {
    webViewClient?.apply {
        this@setWebViewClient.webViewClient = this
    }
}
