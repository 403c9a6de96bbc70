package com.priretec.funverse.manager

import com.alibaba.android.arouter.facade.Postcard
import com.priretec.funverse.ext.withParams

/**
 * 协议页面：地址取自系统配置（接口 /mini/settings 下发，未下发时为默认地址），在应用内网页打开。
 * 每次读取都生成新的跳转；地址为空时为 null。
 */
object AgreementManager {

    /**
     * 用户协议
     */
    val userAgreement: Postcard?
        get() = webPage("用户协议", DataStoreManager.globalConfig.user_agreement_huawei)

    /**
     * 隐私政策
     */
    val privacyPolicyAgreement: Postcard?
        get() = webPage("隐私政策", DataStoreManager.globalConfig.privacy_policy_huawei)

    private fun webPage(title: String, url: String?): Postcard? {
        if (url.isNullOrBlank()) return null
        return "/app/WebNativeActivity"
            .withParams("title", title)
            .withParams("url", url)
    }
}
