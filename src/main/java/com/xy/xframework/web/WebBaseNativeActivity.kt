/*
 * Hosts a WebView page whose url, title, title-bar visibility and status-bar look come from Intent
 * extras, each read lazily on first use. initBase sets up the WebView and exposes a WebViewJS,
 * built with uiChangeEvent, to page scripts as "jsObj". initViewObservable routes uiChangeEvent
 * events and the bus event "reloadWebEvent" to reloading, going back, blocking back, closing, or
 * opening a new instance of the same activity. The back key and the title-bar left click first
 * call a page JS function, then canBack and the WebView history decide what happens. Lifecycle
 * methods pause and resume the WebView and call AppOnShow on the page on each resume.
 */
package com.xy.xframework.web

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.xframework.BR
import com.xy.xframework.R
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.databinding.BaseWebViewNativeLayoutBinding
import com.xy.xframework.statusBar.StatusBarUtil

/**
 * 基类,Native内部页面跳转
 */
abstract class WebBaseNativeActivity : XBaseActivity<BaseWebViewNativeLayoutBinding, WebBaseNativeViewModel>() {

    /**
     * Set to false only when interceptBackEvent delivers 1; while false, onKeyDown swallows the
     * back key.
     */
    private var canBack = true

    override fun getLayoutId(): Int = R.layout.base_web_view_native_layout

    override fun initBase() {
        // Hands the url to the view model, whose WebViewClient reads it when deciding on link
        // loading.
        viewModel.url = url
        getTitleBarView()?.setTitle(pageTitle)
        binding.mWebView.settings.run {
            //禁止缩放
            setSupportZoom(false)
            builtInZoomControls = false

            setUseWideViewPort(true) //调整到适合webview大小
            allowFileAccess = true //设置可以访问文件
            setLoadWithOverviewMode(true) //调整到适合webview大小

            javaScriptEnabled = true //支持js
            setDomStorageEnabled(true) //开启本地DOM存储
            setDatabaseEnabled(true) //开启数据库存储
            defaultTextEncodingName = "utf-8" //设置编码格式

            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE //混合内容只放行图片等，拦截脚本
        }
        binding.mWebView.webChromeClient = object: WebChromeClient(){
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A non-empty "title" extra always wins; the page's own title is used only when
                // the extra was missing or empty.
                if (pageTitle.isEmpty() && title != null) {
                    getTitleBarView()?.setTitle(title)
                }
            }
        }
        // uiChangeEvent is created with the instance, so it exists before initBase and
        // initViewObservable use it.
        val webViewJS = WebViewJS(this, uiChangeEvent)
        binding.mWebView.addJavascriptInterface(webViewJS, "jsObj")
        handleTitleBar()
        requestAppUpdateDialog()
    }

    /**
     * A missing "title" or "url" extra becomes "", never null.
     */
    val pageTitle by lazy { readTitle() }
    private fun readTitle() = intent.getStringExtra("title") ?: ""

    val url by lazy { readUrl() }
    private fun readUrl() = intent.getStringExtra("url") ?: ""

    val isShowTitleBar by lazy { readIsShowTitleBar() }
    private fun readIsShowTitleBar() = intent.getBooleanExtra("isShowTitleBar", true)

    val statusBarFontBlack by lazy { readStatusBarFontBlack() }
    private fun readStatusBarFontBlack() = intent.getBooleanExtra("statusBarFontBlack", true)

    val statusBarBgColor by lazy { readStatusBarBgColor() }
    /**
     * Null when absent; otherwise a hex colour without '#', e.g. "FF0000" is parsed as "#FF0000".
     */
    private fun readStatusBarBgColor() = intent.getStringExtra("statusBarBgColor")

    val uiChangeEvent: WebViewUIChangeEvent =
        WebViewUIChangeEvent()

    override fun initVariableId(): Int = BR.viewModel

    override fun initViewObservable() {
        super.initViewObservable()
        uiChangeEvent.reloadH5Event.observe(this, { handleReloadH5Event(it) })
        uiChangeEvent.goBackEvent.observe(this, { handleGoBackEvent(it) })
        uiChangeEvent.interceptBackEvent.observe(this, { handleInterceptBackEvent(it) })
        uiChangeEvent.closeWeb.observe(this, { handleCloseWebEvent(it) })
        uiChangeEvent.secondaryPage.observe(this, { openSecondaryPage(it) })
        LiveEventBus.get("reloadWebEvent", String::class.java).observe(this, { handleReloadWebEvent(it) })
    }

    //重新加载H5  data 如果非空，则加载地址，否则直接reload
    private fun handleReloadH5Event(data: String?) {
        Log.d("WebBaseActivity", "reloadH5Event = $data")
        if (data == null) {
            binding.mWebView.reload()
        } else {
            binding.mWebView.loadUrl(data)
        }
    }

    //监听返回按钮的回调情况
    private fun handleGoBackEvent(data: Any?) {
        Log.d("WebBaseActivity", "goBackEvent = $data")
        if (binding.mWebView.canGoBack()) {
            binding.mWebView.goBack()
        } else {
            finish()
        }
    }

    //是否拦截返回按钮
    private fun handleInterceptBackEvent(data: Int?) {
        Log.d("WebBaseActivity", "interceptBackEvent = $data")
        // 1 blocks the back key; null or any other value, e.g. 0, allows it again.
        canBack = (data == null || data != 1)
    }

    private fun handleCloseWebEvent(data: Int?) {
        Log.d("WebBaseActivity", "closeWeb = $data")
        finish()
    }

    //重新加载 H5
    private fun handleReloadWebEvent(data: String?) {
        Log.d("WebBaseActivity", "reloadWebEvent")
        binding.mWebView.reload()
    }

    private fun openSecondaryPage(data: Map<String, String>) {
        val url = data["url"]
        val title = data["title"]
        Log.d("WebBaseActivity", "secondaryPage url = $url , title = $title")
        // javaClass starts the same concrete subclass; only url and title are passed, so the new
        // page uses the defaults: title bar shown, dark status-bar text, no bar colour.
        startActivity(Intent(this, javaClass).putExtra("url", data["url"])
            .putExtra("title", data["title"]))
    }

    private fun handleTitleBar(){
        try {
            // If parseColor rejects the colour extra, the catch below runs and sets light
            // status-bar text instead of statusBarFontBlack.
            if (!isShowTitleBar){
                StatusBarUtil.setFitsSystemWindows(this,  false)
                getTitleBarView()?.visibility = View.GONE
                statusBarBgColor?.apply {
                    StatusBarUtil.setStatusBarColor(this@WebBaseNativeActivity, Color.parseColor("#$this"))
                }
            }
            StatusBarUtil.setStatusBarDarkTheme(this, statusBarFontBlack)
        }catch (e : Exception) {
            e.printStackTrace()
            StatusBarUtil.setStatusBarDarkTheme(this, false)
        }
    }

    /**
     * 页面打开时请求 App 更新弹窗，默认不处理，子类按需实现
     */
    open fun requestAppUpdateDialog() {
    }

    /**
     * 执行 H5 的 JS 方法
     *
     * @param function 完整的调用，例如 "payResult('1','')"
     * @param callback JS 的返回值
     */
    fun postH5(function: String, callback: ((String) -> Unit)? = null) {
        // The string is run as given after the "javascript:" prefix; a null result reaches the
        // callback as "".
        binding.mWebView.evaluateJavascript("javascript:$function") { value ->
            callback?.invoke(value ?: "")
        }
    }

    fun loadUrl(url:String){
        Log.d("sdfsdfsdf","url = $url")
        binding.mWebView.loadUrl(url)
    }

    /**
     * 回调H5   执行 js方法 receiveWebBack
     */
    private fun receiveWebBack() {
        evaluateJavascript("receiveWebBack")
    }

    /**
     * 回调H5  执行js方法 receiveBack /activity 返回键
     */
    private fun receiveBack() {
        evaluateJavascript("receiveBack")
    }

    /**
     * 请求   H5 AppOnShow
     */
    private fun requestH5Resume(){
        evaluateJavascript("AppOnShow")
    }

    private fun evaluateJavascript(method: String, callback: ((String) -> Unit)? = null) {
        // Appends "()", so only functions with no arguments can be called, e.g. "AppOnShow" runs
        // "javascript:AppOnShow()".
        binding.mWebView.evaluateJavascript("javascript:${method}()") { value ->
            callback?.invoke(value)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mWebView.onPause()
        // pauseTimers affects every WebView in the process, so onResume must call resumeTimers to
        // undo it.
        binding.mWebView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        binding.mWebView.resumeTimers()
        binding.mWebView.onResume()
        // Runs after the WebView is resumed, so the page can handle AppOnShow right away.
        requestH5Resume()
    }

    override fun onDestroy() {
        // The WebView is hidden and destroyed before super.onDestroy tears down the activity.
        binding.mWebView.visibility = View.GONE
        binding.mWebView.destroy()
        super.onDestroy()
    }

    override fun onLeftClick() {
        super.onLeftClick()
        receiveWebBack()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The page is told about every back press, even one that canBack then swallows.
            receiveBack()
            if (!canBack) {
                return true
            }
            // With back allowed, web history is used first; the key goes to the default handling
            // only when there is no history.
            if (binding.mWebView.canGoBack()) {
                binding.mWebView.goBack()
                return  true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
