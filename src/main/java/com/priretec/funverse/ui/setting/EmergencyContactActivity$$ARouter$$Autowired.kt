/*
 * Copies the "mode" and "url" intent extras into an EmergencyContactActivity when ARouter injects
 * it, and keeps the SerializationService that ARouter returns.
 */
package com.priretec.funverse.ui.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Autowired
 *
 */
class `EmergencyContactActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService:SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EmergencyContactActivity
        // A missing extras bundle or a missing key keeps the field's current value, so mode stays
        // "settings" unless the caller passes one.
        substitute.mode = substitute.intent.getExtras()?.getString("mode", substitute.mode) ?: substitute.mode
        substitute.url = substitute.intent.getExtras()?.getString("url", substitute.url) ?: substitute.url
    }
}
