/*
 * Shows an H5 page in a full-height, bottom-anchored dialog by hosting a WebBaseFragment in its
 * child container. The secondary constructor copies the router url's query parameters into the
 * arguments, which later supply the page url, animation, dimming and dialog id. Page events return
 * through the WebCallback set in initView: load errors and page close dismiss the dialog, and the
 * page can take over the back key through canBack.
 */
package com.priretec.funverse.ui.dialog

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.xmxyxl.funverse.R
import com.xy.xframework.web.WebBaseFragment
import com.xy.xframework.web.WebCallback
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogWebBinding
import com.priretec.funverse.ext.addWebCommonParameter
import com.priretec.funverse.ext.getRouterParams
import unnamed.ToastHelper

class WebDialog() : MBBaseDialog<DialogWebBinding>() {
    var webUrl: String? = null
    /**
     * Read from arguments in onActivityCreated; a closeWebDialog event dismisses this dialog only
     * when its value equals this id.
     */
    var dialogId: String? = null

    constructor(
        routerUrl :String?,
        pageCode: String? = null,
        dialogId: String? = null,
    ) : this() {
        arguments = Bundle().apply {
            putString("routerUrl", routerUrl)
            putString("pageCode", pageCode)
            putString("dialogId", dialogId)
            // "true"/"false" values are stored as booleans, everything else as strings
            routerUrl?.getRouterParams()?.forEach { (key, value) ->
                val boolValue = value.toBooleanStrictOrNull()
                // Flags are kept typed because showBg and useAnimation are read with getBoolean,
                // which returns its default for a string value; e.g. showBg=false in the router
                // url becomes putBoolean("showBg", false) and removes the dim.
                if (boolValue != null) {
                    putBoolean(key, boolValue)
                } else {
                    putString(key, value)
                }
            }
        }
    }

    /**
     * 授权结果回调H5
     * @param msg: 回调信息
     * 回调H5格式如下：
     *      authResult(authState, msg) {
     *      }
     */
    private fun authResult(
        authState: String,
        msg: String? = null
    ){
        // A null message is sent as an empty quoted string, e.g. state "1" with null msg posts
        // authResult('1','').
        val msgStr = msg ?: ""
        postH5("authResult('$authState','$msgStr')")
    }

    /**
     * 支付结果回调H5
     * @param msg: 回调信息
     * 回调H5格式如下：
     *      payResult(payState, msg) {
     *      }
     */
    private fun payResult(
        payState: String,
        msg: String? = null
    ){
        val msgStr = msg ?: ""
        postH5("payResult('$payState','$msgStr')")
    }

    private fun postH5(function: String, callback: ((String)-> Unit)? = null){
        // Does nothing while webFragment is null, i.e. before initView creates it.
        webFragment?.postH5(function, callback)
    }

    fun getH5Url(): String? {
        return arguments?.getString("url")
    }
    fun getRouterUrl() :String?{
        return arguments?.getString("routerUrl")
    }

    private var webFragment: WebBaseFragment? = null

    override fun getLayoutId() = R.layout.dialog_web

    override fun fitsSystemWindows() = false

    /**
     * Returns -1 when useAnimation was stored as false or there are no arguments; an absent key
     * counts as true.
     */
    override fun getAnimation() = if (useAnimation == true) R.style.popAnimation2 else -1

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity() = Gravity.BOTTOM

    private val useAnimation: Boolean? by lazy {
        arguments?.getBoolean("useAnimation", true)
    }

    override fun initView() {
        binding.closeButton.setOnClickListener {}
        webUrl = getH5Url()
        webFragment = WebBaseFragment()
        // Local flag shared by the callback and the refresh observer below, so this dialog skips
        // the refresh it broadcasts itself.
        var isWebFinish = false
        webFragment?.apply {
            setWebCallback(object : WebCallback {
                override fun onShowFileChooser(
                    view: WebView?,
                    callback: ValueCallback<Array<Uri>>?,
                    params: WebChromeClient.FileChooserParams?
                ) {
                    super.onShowFileChooser(view, callback, params)
                }

                override fun initView(webView: WebView) {
                    webView.setBackgroundColor(0)
                }

                // When the page reports false, back presses are sent to the page as receiveBack()
                // instead of closing the dialog.
                override fun interceptBack(isCanBack: Boolean) {
                    this@WebDialog.canBack = isCanBack
                }

                override fun onReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    webView?.destroy()
                    this@WebDialog.dismissAllowingStateLoss()
                    ToastHelper.show("页面加载失败：$description")
                }
                override fun onReceivedTitle(newTitle: String?) {}

                // The flag is set before posting, so this dialog's own observer ignores the event
                // while other open WebDialogs refresh.
                override fun onCloseWeb(webView: WebView) {
                    isWebFinish = true
                    LiveEventBus.get<String>("refreshWebDialog").post("1")
                    webView.destroy()
                    this@WebDialog.dismissAllowingStateLoss()
                }

                override fun onPause() {
                    super.onPause()
                }

                override fun onResume() {
                    super.onResume()
                }
            })

            // Inside apply, arguments are the fragment's: the url passed through
            // addWebCommonParameter, or null.
            val bundle = Bundle()
            bundle.putString(
                "url",
                this@WebDialog.webUrl
                    ?.addWebCommonParameter()
            )
            arguments = bundle

            val activity = this@WebDialog.activity
            // When the host activity is gone, the fragment is not attached, though its callback
            // and arguments are already set.
            if (activity == null || activity.isDestroyed) return@apply
            val transaction = this@WebDialog.childFragmentManager.beginTransaction()
            transaction.replace(R.id.fragmentContainer, this)
            transaction.commitAllowingStateLoss()
        }

        LiveEventBus.get("refreshWebDialog",String::class.java).observe(this){
            if (!isWebFinish) {
                webFragment?.requestH5Refresh()
            }
        }
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { di, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
                if (!canBack && event.action == KeyEvent.ACTION_DOWN) {
                    receiveWebBack()
                }
                !canBack
            } else {
                false
            }
        })
    }

    var canBack = true

    private fun receiveWebBack(){
        postH5("receiveBack()")
    }

    override fun initListener() {}

    override fun initViewObservable() {
        super.initViewObservable()
        LiveEventBus.get("closeWebDialog",String::class.java).observe(this){
            if(it != dialogId) return@observe
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only an explicit false removes the dim behind the dialog; a missing key defaults to
        // true.
        val showBg = arguments?.getBoolean("showBg",true)
        dialogId = arguments?.getString("dialogId",null)
        dialog?.window?.attributes?.apply {
            if(showBg == false){
                dimAmount = 0.0f
            }
        }
    }
}
