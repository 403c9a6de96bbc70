package com.priretec.funverse.util

import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xy.common.ext.debugLog
import com.priretec.funverse.MyApplication
import java.io.ByteArrayOutputStream

/**
 * 微信分享（微信开放平台 SDK）
 *
 * 分享结果为 SDK 发起请求的结果：未安装微信或无法呼起时为 false。
 */
object WechatUtil {

    // 微信开放平台 AppID
    const val WX_APP_ID = "YOUR_WECHAT_APP_ID"

    // 缩略图边长（像素），微信要求缩略图不超过 32KB
    private const val THUMB_SIZE = 150

    private var wxApi: IWXAPI? = null

    /**
     * 获取微信接口，首次调用时注册到微信
     */
    @Synchronized
    fun getIWxApi(): IWXAPI {
        wxApi?.let { return it }
        val api = WXAPIFactory.createWXAPI(MyApplication.instance, WX_APP_ID, true)
        try {
            api.registerApp(WX_APP_ID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        wxApi = api
        return api
    }

    /**
     * 分享文字到微信会话
     * @param text 文字内容
     * @param title 标题
     * @param desc 描述
     * @param callback 是否成功呼起微信
     */
    fun shareText(text: String, title: String, desc: String, callback: ((Boolean) -> Unit)? = null) {
        val message = WXMediaMessage(WXTextObject(text)).apply {
            this.title = title
            // 文字消息在会话中显示的是 description
            this.description = text.ifEmpty { desc }
        }
        callback?.invoke(send(message, "text"))
    }

    /**
     * 分享图片到微信会话
     * @return 是否成功呼起微信
     */
    fun shareImage(bitmap: Bitmap): Boolean {
        val message = WXMediaMessage(WXImageObject(bitmap)).apply {
            thumbData = thumbOf(bitmap)
        }
        return send(message, "img")
    }

    private fun send(message: WXMediaMessage, type: String): Boolean {
        val req = SendMessageToWX.Req().apply {
            transaction = "$type${System.currentTimeMillis()}"
            this.message = message
            scene = SendMessageToWX.Req.WXSceneSession
        }
        val api = getIWxApi()
        val result = try {
            api.sendReq(req)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        "WechatUtil 分享$type: $result".debugLog("WechatUtil")
        return result
    }

    private fun thumbOf(bitmap: Bitmap): ByteArray {
        val thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true)
        val out = ByteArrayOutputStream()
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out)
        if (thumb != bitmap) thumb.recycle()
        return out.toByteArray()
    }
}
