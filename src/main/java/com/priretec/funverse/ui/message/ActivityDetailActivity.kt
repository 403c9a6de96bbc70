/*
 * Shows the detail page for one activity: it fetches the record by the routed id, renders its HTML
 * message in a WebView and offers a single action button. initView wires the back and action
 * clicks, then configures the WebView, then starts the load, so the WebView is ready before
 * content arrives. The loaded bean is kept in detail and bound to the layout. The action button
 * reads detail when clicked and uses btn_link_type to either claim a coupon or open another route.
 */
package com.priretec.funverse.ui.message

import android.view.View
import android.webkit.WebSettings
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebViewClient
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.ActivityBean
import com.priretec.funverse.databinding.ActivityActivityDetailBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.network.Request
import unnamed.ToastHelper

@Route(path = "/app/ActivityDetailActivity")
class ActivityDetailActivity : MBBaseActivity<ActivityActivityDetailBinding, MBBaseViewModel>() {

    override fun showTitleBar() = false
    override fun fitsSystemWindows() = false

    /**
     * The generated Autowired injector fills this from the intent extra "id" before loadData reads
     * it.
     */
    @JvmField var id: String? = null

    /**
     * Stays null until the detail request succeeds, so a click on the action button before then
     * matches no branch and does nothing.
     */
    var detail: ActivityBean? = null

    override fun getLayoutId(): Int = R.layout.activity_activity_detail
    override fun getPageName(): String = "活动详情"

    private fun onBackClick() = finish()

    private fun onActionButtonClick() {
        val btnText = detail?.btn_text
        val btnLinkValue = detail?.btn_link_value
        val btnLinkType = detail?.btn_link_type

        // Unknown or null link types fall through with no action, and only claiming a coupon also
        // closes this page.
        when (btnLinkType) {
            "receive-coupon" -> {
                Request.receiveCoupons(arrayListOf("$btnLinkValue")).request(viewModel) {
                    ToastHelper.show("领取成功")
                    "/app/CouponActivity".navigation()
                    finish()
                }
            }
            "webview" -> {
                "/app/WebNativeActivity"
                        .withParams("title", btnText)
                        .withParams("url", btnLinkValue)
                        .navigation()
            }
            "create-avatar" -> "/app/DreamRobotActivity".navigation()
            "share-code" -> "/app/InviteActivity".navigation()
        }
    }

    private fun initWebView() {
        // 禁用缩放
        binding.webView.settings.setSupportZoom(false)
        binding.webView.settings.builtInZoomControls = false
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.loadWithOverviewMode = true
        // 支持js
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.setDomStorageEnabled(true);
        binding.webView.settings.setDatabaseEnabled(true);
        binding.webView.settings.defaultTextEncodingName = "utf-8"
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
        binding.webView.settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)

        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = WebViewClient()
    }

    private fun loadData() {
        // With no id there is nothing to fetch, so the page stays empty.
        if (this.id.isNullOrEmpty()) return

        Request.getActivityDetail(this.id).request(viewModel) { bean ->
            bean?.also {
                detail = it
                binding.bean = it
                binding.actionButton.text = it.btn_text ?: "立即参与"
                // The button is shown only when both its label and its link type exist; otherwise
                // its visibility is left as the layout sets it.
                if (!it.btn_text.isNullOrEmpty() && !it.btn_link_type.isNullOrEmpty()) {
                    binding.actionButton.visibility = View.VISIBLE
                }
                // The message is raw HTML, loaded with no base URL, so relative links in it have
                // nothing to resolve against.
                binding.webView.loadDataWithBaseURL(null, it.message, "text/html", "UTF-8", null);
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.backButton.setSingleClick { onBackClick() }
        binding.actionButton.setSingleClick { onActionButtonClick() }
        initWebView()
        loadData()
    }

}
