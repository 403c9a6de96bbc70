package com.priretec.funverse.ui.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Autowired
 *
 */
class `LanguageActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService:SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LanguageActivity
        // If the extras are missing or the key is absent, the current value (null) is kept.
        substitute.type = substitute.intent.getExtras()?.getString("type", substitute.type) ?: substitute.type
    }
}
