package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `RobotImageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RobotImageActivity
        // Each field keeps its current value when the key is missing.
        substitute.isFromCreateImage = substitute.intent.getBooleanExtra("isFromCreateImage", substitute.isFromCreateImage)
        val extras = substitute.intent.extras ?: return
        substitute.sexType = extras.getString("sexType", substitute.sexType)
        substitute.imageBeanJson = extras.getString("imageBeanJson", substitute.imageBeanJson)
    }
}
