/*
 * Copies robotId and fromCreateRobot from the launch intent into AiRobotCreateVideoFinishActivity.
 * Each field keeps its current value when the extra is missing.
 */
package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

/**
 * @Description AiRobotCreateVideoFinishActivity autowired class
 */
class `AiRobotCreateVideoFinishActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AiRobotCreateVideoFinishActivity
        substitute.robotId = substitute.intent.extras?.getString("robotId", substitute.robotId) ?: substitute.robotId
        // getBooleanExtra reads the intent directly and returns the default when the key is
        // absent, so no null check is needed here.
        substitute.fromCreateRobot = substitute.intent.getBooleanExtra("fromCreateRobot", substitute.fromCreateRobot)
    }
}
