/*
 * Injects the two string route extras into PlayFinishActivity's fields, and a key that is not
 * present leaves its field as it was.
 */
package com.priretec.funverse.ui.device.play

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "plotId", "title" extras into PlayFinishActivity; a missing extra keeps the field's value.
 */
class `PlayFinishActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PlayFinishActivity
        // When the intent carries no extras, nothing is copied.
        val extras = substitute.intent.extras ?: return
        substitute.plotId = extras.getString("plotId", substitute.plotId)
        substitute.title = extras.getString("title", substitute.title)
    }
}
