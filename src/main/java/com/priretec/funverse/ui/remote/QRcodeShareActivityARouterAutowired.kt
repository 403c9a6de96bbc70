package com.priretec.funverse.ui.remote

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the qrcode extra into QRcodeShareActivity.
 */
class `QRcodeShareActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as QRcodeShareActivity
        // When the extra is absent or null, the field keeps its current value.
        substitute.qrcode = substitute.intent.extras?.getString("qrcode", substitute.qrcode) ?: substitute.qrcode
    }

}
