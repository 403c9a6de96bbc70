package com.xy.xframework.web

import android.app.Activity
import android.webkit.JavascriptInterface

import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.bean.WebEvent

/**
 * 注入网页的 JS 对象（名称 "jsObj"）。H5 调用的方法在 WebView 的后台线程执行，
 * 页面事件通过 [uiChangeEvent] 切回主线程。
 *
 * @param activity 网页所在的页面
 * @param uiChangeEvent 页面订阅的事件
 */
class WebViewJS(private val activity: Activity?, private val uiChangeEvent: WebViewUIChangeEvent) {

    /**
     * H5 发给 App 的通用事件，交给 [XBaseApplication.webEvent] 处理
     *
     * @param eventId 事件 id
     * @param data 事件数据
     * @return 返回给 H5 的结果，没有时为空字符串
     */
    @JavascriptInterface
    fun postMessage(eventId: String?, data: String?): String {
        val application = XBaseApplication.application as? XBaseApplication ?: return ""
        return application.webEvent(WebEvent(eventId, data, activity)) ?: ""
    }

    /**
     * 重新加载 H5，url 为空时刷新当前页
     */
    @JavascriptInterface
    fun reloadH5(url: String?) {
        uiChangeEvent.reloadH5Event.postValue(if (url.isNullOrEmpty()) null else url)
    }

    /**
     * 返回上一页，没有上一页时关闭页面
     */
    @JavascriptInterface
    fun goBack() {
        uiChangeEvent.goBackEvent.postValue(1)
    }

    /**
     * 是否拦截返回键：1 拦截
     */
    @JavascriptInterface
    fun interceptBack(type: Int) {
        uiChangeEvent.interceptBackEvent.postValue(type)
    }

    /**
     * 关闭网页
     */
    @JavascriptInterface
    fun closeWeb() {
        uiChangeEvent.closeWeb.postValue(1)
    }

    /**
     * 在新页面打开 url
     */
    @JavascriptInterface
    fun openSecondaryPage(url: String?, title: String?) {
        if (url.isNullOrEmpty()) return
        uiChangeEvent.secondaryPage.postValue(mapOf("url" to url, "title" to (title ?: "")))
    }
}
