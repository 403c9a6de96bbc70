/*
 * Sends a payment order to Alipay or WeChat and reports the result through a (success, message)
 * callback. startPay picks the channel, and each path first checks that the app is installed and
 * that the order fields are present. The Alipay path runs the SDK call in a coroutine tied to the
 * activity's lifecycle and delivers the result back on the main thread. The WeChat path stores the
 * callback in the shared payCallback field and sends the request, and later onWeChatPayResp
 * invokes that callback and clears it. A second WeChat payment started before the response arrives
 * replaces the stored callback.
 */
package com.priretec.funverse.manager

import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.priretec.funverse.MyApplication
import com.priretec.funverse.bean.PayInfoBean
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.network.Request

object PayManager {
    /**
     * Holds the WeChat callback from startWeChatPay until onWeChatPayResp, and is null when no
     * WeChat payment is waiting.
     */
    private var payCallback: ((Boolean, String?) -> Unit)? = null

    /**
     * 启动支付宝支付
     */
    private fun startAliPay(activity: AppCompatActivity, payInfo: PayInfoBean?, callback: (Boolean, String?) -> Unit) {
        if (!isAliPayInstalled()) {
            callback(false, "请先安装支付宝")
            return
        }

        if (payInfo?.order_str.isNull()) {
            callback(false, "支付参数错误")
            return
        }

        activity.lifecycleScope.launchIOCatch {
            val payTask = PayTask(activity)
            // payV2 blocks until the user leaves Alipay, which is why it runs inside the IO launch
            // and not on the main thread.
            val result: Map<String, String?> = payTask.payV2(payInfo?.order_str, true)
            withContextMain {
                // Only status "9000" counts as success, and every other status reports failure
                // with the returned memo.
                if (result["resultStatus"] == "9000") {
                    callback(true, result["memo"])
                } else {
                    // 用户取消时同时取消服务端订单
                    if (result["resultStatus"] == "6001"){
                        Request.cancelPayOrder(payInfo?.order_id.toString())
                            .request()
                    }
                    callback(false, result["memo"])
                }
            }
        }

    }

    /**
     * 启动微信支付
     */
    private fun startWeChatPay(activity: AppCompatActivity, payInfo: PayInfoBean?, callback: (Boolean, String?) -> Unit) {
        if (!isWeChatInstalled()) {
            callback(false, "请先安装微信")
            return
        }

        if (payInfo == null || payInfo.appid.isNull()) {
            callback(false, "支付参数错误")
            return
        }

        try {
            // Stored before sendReq so the asynchronous WeChat response can reach this caller.
            payCallback = callback

            val request = PayReq().apply {
                appId = payInfo.appid
                partnerId = payInfo.partnerid
                prepayId = payInfo.prepayid
                nonceStr = payInfo.noncestr
                timeStamp = payInfo.timestamp
                // A null or empty package value falls back to "Sign=WXPay".
                packageValue = if (payInfo.packageValue.isNullOrEmpty()) "Sign=WXPay" else payInfo.packageValue
                sign = payInfo.sign
            }

            val wxApi: IWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
            wxApi.registerApp("YOUR_WECHAT_APP_ID")

            // When sendReq returns false, the caller is answered at once and the stored callback
            // is dropped.
            if (!wxApi.sendReq(request)) {
                callback(false, "无法呼起微信支付")
                payCallback = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception while building or sending the request reports failure and clears the
            // stored callback.
            callback(false, "支付参数解析失败")
            payCallback = null
        }
    }

    /**
     * 检查支付宝是否安装
     */
    fun isAliPayInstalled(): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // A null from resolveActivity means no app handles the alipays scheme, and a thrown
        // exception is treated the same way.
        val componentName = try {
            intent.resolveActivity(MyApplication.instance.packageManager)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return componentName != null
    }

    /**
     * 检查微信是否安装
     */
    fun isWeChatInstalled(): Boolean {
        val wxApi = WXAPIFactory.createWXAPI(MyApplication.instance, "YOUR_WECHAT_APP_ID")
        return wxApi.isWXAppInstalled
    }


    /**
     * 微信支付结果回调
     */
    fun onWeChatPayResp(errCode: Int, errStr: String?) {
        // If no WeChat payment is pending, payCallback is null and every branch does nothing.
        when (errCode) {
            0 -> {
                payCallback?.invoke(true, "支付成功")
            }
            -2 -> {
                payCallback?.invoke(false, "用户取消支付")
            }
            -1 -> {
                payCallback?.invoke(false, "支付错误: $errStr")
            }
            else -> {
                payCallback?.invoke(false, "支付失败: $errStr")
            }
        }
        // Cleared after every response, so a repeated response cannot invoke the same callback
        // twice.
        payCallback = null
    }

    fun startPay(activity: AppCompatActivity,payInfo: PayInfoBean? ,callback: (Boolean, String?) -> Unit) {
        // Only pay_type "7" selects WeChat. Any other value, or a null payInfo, goes to Alipay.
        if (payInfo?.pay_type == "7"){
            startWeChatPay(activity, payInfo, callback)
        }else{
            startAliPay(activity, payInfo, callback)
        }
    }
}
