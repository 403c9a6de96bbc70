package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `SetRobotLevelActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SetRobotLevelActivity
        // Each field keeps its current value when the key is missing.
        substitute.fromCreateRobot = substitute.intent.getBooleanExtra("fromCreateRobot", substitute.fromCreateRobot)
        val extras = substitute.intent.extras ?: return
        substitute.avatar = extras.getString("avatar", substitute.avatar)
        substitute.templateId = extras.getString("templateId", substitute.templateId)
    }
}
