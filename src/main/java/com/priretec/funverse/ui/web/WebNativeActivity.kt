/*
 * Web page activity opened through the router path. It appends common parameters to the "url"
 * extra before the base class reads it. When an "id" extra is present, it fetches an article's
 * detail and shows its HTML content.
 */
package com.priretec.funverse.ui.web

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.xy.xframework.base.IActivityPoint
import com.xy.xframework.observer.ActivityLifecycleObserver
import com.xy.xframework.web.WebBaseNativeActivity
import com.priretec.funverse.ext.addWebCommonParameter
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request

@Route(path = "/app/WebNativeActivity")
class WebNativeActivity : WebBaseNativeActivity(), IActivityPoint {

    override fun getPageCode(): String {
        return javaClass.simpleName
    }

    override fun getPageName(): String {
        return "网页"
    }

    /**
     * 设置初始化view的方法
     */
    override fun initView() {
        // Registers lifecycle tracking under this page's name.
        lifecycle.addObserver(ActivityLifecycleObserver(this, getPageName()))
        val id = intent.getStringExtra("id")
        if (!id.isNull()) {
            request(Request.getArticleDetail(id.toString()), block = {
                binding.mWebView.loadDataWithBaseURL(null, it?.content ?: "", "text/html", "UTF-8", null)
            })
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        val url = intent?.getStringExtra("url")
        // This must run before super.onCreate so the base activity sees the URL with the added
        // parameters.
        intent?.putExtra("url", url?.addWebCommonParameter())
        super.onCreate(savedInstanceState)
    }

}
