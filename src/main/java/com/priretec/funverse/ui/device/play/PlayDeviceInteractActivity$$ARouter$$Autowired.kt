/*
 * Injects route extras into PlayDeviceInteractActivity by copying four string extras onto its
 * fields. Each read defaults to the field's current value, so a missing key changes nothing.
 */
package com.priretec.funverse.ui.device.play

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "id", "plotId", "title", "plotJson" extras into PlayDeviceInteractActivity; a missing extra keeps the field's value.
 */
class `PlayDeviceInteractActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PlayDeviceInteractActivity
        // With no extras Bundle, the method returns and all fields keep their values.
        val extras = substitute.intent.extras ?: return
        substitute.id = extras.getString("id", substitute.id)
        substitute.plotId = extras.getString("plotId", substitute.plotId)
        substitute.title = extras.getString("title", substitute.title)
        // plotJson stays a raw string here; the activity parses it into PlotStartBean in initView.
        substitute.plotJson = extras.getString("plotJson", substitute.plotJson)
    }
}
