/*
 * Hosts an X5 WebView in a fragment whose root is padded at the top by the status-bar height from
 * its arguments. onCreateView builds and configures the WebView and injects a WebViewJS bridge as
 * "jsObj". The bridge posts page requests into a shared WebViewUIChangeEvent, which onViewCreated
 * observes with the view lifecycle before loading the url argument. Titles, load errors, file
 * choosers and close requests reach the host through the WebCallback, and resume and pause are
 * forwarded to it. The WebView is destroyed with the view.
 */
package com.xy.xframework.web

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * 承载网页的 Fragment（腾讯 X5 WebView），用于首页网页 Tab 和网页弹窗。
 * 网页地址放在 arguments 的 "url" 中；页面状态通过 [setWebCallback] 通知宿主。
 */
open class WebBaseFragment() : Fragment() {

    /**
     * @param url 网页地址
     * @param statusBarHeight 顶部留出的状态栏高度（px）
     */
    constructor(url: String?, statusBarHeight: Int) : this() {
        // Both values go into arguments, so they are still there when the fragment is recreated
        // through the no-argument constructor.
        arguments = Bundle().apply {
            putString(KEY_URL, url)
            putInt(KEY_STATUS_BAR_HEIGHT, statusBarHeight)
        }
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_STATUS_BAR_HEIGHT = "statusBarHeight"
    }

    /** 网页，onCreateView 后可用 */
    var webView: WebView? = null
        private set

    private var webCallback: WebCallback? = null

    private val uiChangeEvent = WebViewUIChangeEvent()

    // H5 没有拦截返回键时为 true
    private var canBack = true

    fun setWebCallback(callback: WebCallback?) {
        webCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        // If the arguments or the key are missing, the top padding is 0.
        root.setPadding(0, arguments?.getInt(KEY_STATUS_BAR_HEIGHT, 0) ?: 0, 0, 0)
        val web = WebView(context)
        root.addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView = web
        initWebView(web)
        return root
    }

    /**
     * 网页设置、JS 对象、回调
     */
    private fun initWebView(web: WebView) {
        web.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            defaultTextEncodingName = "utf-8"
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        web.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // The error is forwarded after the default handling, and only when a callback is
                // set.
                webCallback?.onReceivedError(view, errorCode, description, failingUrl)
            }
        }
        web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                webCallback?.onReceivedTitle(title)
            }

            override fun onShowFileChooser(
                view: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // With no host callback the method returns false. With one, returning true leaves
                // the host responsible for invoking filePathCallback.
                val callback = webCallback ?: return false
                callback.onShowFileChooser(view, filePathCallback, fileChooserParams)
                return true
            }
        }
        web.addJavascriptInterface(WebViewJS(activity, uiChangeEvent), "jsObj")
        // This runs inside onCreateView, so only a callback set before the view is created
        // receives initView.
        webCallback?.initView(web)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null url reloads the current page; any other value is loaded.
        uiChangeEvent.reloadH5Event.observe(viewLifecycleOwner) { url ->
            if (url == null) webView?.reload() else webView?.loadUrl(url)
        }
        uiChangeEvent.goBackEvent.observe(viewLifecycleOwner) {
            // Steps back through the page history first. The host is asked to close the page only
            // when no history is left.
            if (webView?.canGoBack() == true) webView?.goBack()
            else webView?.let { webCallback?.onCloseWeb(it) }
        }
        uiChangeEvent.interceptBackEvent.observe(viewLifecycleOwner) { type ->
            canBack = type != 1
            // canBack has just been set: type 1 means the page handles back itself and the host
            // hears false. 0 or a null value give true.
            webCallback?.interceptBack(canBack)
        }
        uiChangeEvent.closeWeb.observe(viewLifecycleOwner) {
            webView?.let { webCallback?.onCloseWeb(it) }
        }
        // Only the "url" entry is used, and it opens in this same WebView. A map without that
        // entry does nothing.
        uiChangeEvent.secondaryPage.observe(viewLifecycleOwner) { page ->
            page["url"]?.let { webView?.loadUrl(it) }
        }
        val url = arguments?.getString(KEY_URL)
        // Observers are registered before the first load. A null or empty url loads nothing.
        if (!url.isNullOrEmpty()) {
            webView?.loadUrl(url)
        }
    }

    /**
     * 执行 H5 的 JS 方法
     *
     * @param function 完整的调用，例如 "payResult('1','')"
     * @param callback JS 的返回值
     */
    fun postH5(function: String, callback: ((String) -> Unit)? = null) {
        // The "javascript:" prefix is added here. A null result reaches the callback as an empty
        // string, and nothing runs once the WebView is gone.
        webView?.evaluateJavascript("javascript:$function") { value ->
            callback?.invoke(value ?: "")
        }
    }

    /**
     * 刷新网页
     */
    fun requestH5Refresh() {
        webView?.reload()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        // Notifies the page each time the fragment resumes, including the first time.
        postH5("AppOnShow()")
        webCallback?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
        webCallback?.onPause()
    }

    override fun onDestroyView() {
        // The WebView is detached from its parent, destroyed, and the field cleared. After that,
        // postH5 and requestH5Refresh do nothing.
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroyView()
    }
}
