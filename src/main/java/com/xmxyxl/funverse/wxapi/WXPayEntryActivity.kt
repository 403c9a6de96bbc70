package com.xmxyxl.funverse.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.priretec.funverse.manager.PayManager
import com.priretec.funverse.util.WechatUtil

/**
 * 微信支付结果回调页。微信在支付结束后按约定打开 `<应用包名>.wxapi.WXPayEntryActivity`（须在清单中
 * 声明并 exported），这里把结果交给 [PayManager.onWeChatPayResp] 后立即关闭，不显示界面。
 *
 * Only errCode 0 counts as paid; PayManager reports everything else as a failure.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent?) {
        // An intent that is not WeChat's callback is ignored; the page closes either way.
        try {
            WechatUtil.getIWxApi().handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finish()
    }

    override fun onReq(req: BaseReq?) = Unit

    override fun onResp(resp: BaseResp?) {
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayManager.onWeChatPayResp(resp.errCode, resp.errStr)
        }
    }
}
