/*
 * Hosts a routed web page: onCreate reads the "url" and "dialogId" extras and swaps in a url with
 * common web parameters before the base activity is created. initView asks for a media-saving
 * permission and finishes the page if it is refused. A "closeWebActivity" event whose payload
 * equals dialogId also finishes it.
 */
package com.priretec.funverse.ui.web

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.xframework.base.IActivityPoint
import com.xy.xframework.observer.ActivityLifecycleObserver
import com.priretec.funverse.base.MBWebBaseActivity
import com.priretec.funverse.ext.addWebCommonParameter
import com.priretec.funverse.manager.PermissionManager

@Route(path = "/app/WebActivity")
class WebActivity : MBWebBaseActivity(), IActivityPoint {
    override fun getPageCode(): String = WebActivity::class.java.simpleName
    override fun getPageName(): String = "网页"

    var webUrl: String? = null
    var dialogId: String? = null

    /**
     * Overridden with no body, so nothing runs when an app-update dialog is requested.
     */
    override fun requestAppUpdateDialog() {

    }

    override fun initView() {
        PermissionManager.requirePermission(this, "保存媒体"){
            // The lifecycle observer is attached only once permission is granted.
            if(it) lifecycle.addObserver(ActivityLifecycleObserver(this,getPageName()))
            else finish()
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        LiveEventBus.get("closeWebActivity",String::class.java).observe(this) {
            // Only the page opened with this dialogId closes.
            if (it == dialogId) {
                finish()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        webUrl = intent?.getStringExtra("url")

        dialogId = intent?.getStringExtra("dialogId")

        // Replaced before super.onCreate runs, while webUrl keeps the value without the added
        // parameters.
        intent?.putExtra("url",webUrl?.addWebCommonParameter())

        super.onCreate(savedInstanceState)
    }

    private fun authResult(authState: String, msg: String? = null) {
        // With authState "1" and msg null this posts authResult('1','').
        postH5("authResult('$authState','${msg ?: ""}')")
    }

    private fun payResult(payState: String, msg: String? = null) {
        postH5("payResult('$payState','${msg ?: ""}')")
    }
}
