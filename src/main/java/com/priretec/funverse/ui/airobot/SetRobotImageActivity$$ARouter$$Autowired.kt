package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `SetRobotImageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SetRobotImageActivity
        // A missing key leaves the field at its current value.
        substitute.fromCreateRobot = substitute.intent.getBooleanExtra("fromCreateRobot", substitute.fromCreateRobot)
        substitute.isFromCreateImage = substitute.intent.getBooleanExtra("isFromCreateImage", substitute.isFromCreateImage)
    }
}
