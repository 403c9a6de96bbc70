/*
 * Fills AiRobotCreateVideoActivity's routed fields from its launch intent through ARouter's
 * ISyringe hook. Each field keeps its current default when the extra is missing.
 */
package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

/**
 * @Description AiRobotCreateVideoActivity autowired class
 */
class `AiRobotCreateVideoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AiRobotCreateVideoActivity
        // Bundle.getString returns the given default when the key is missing, and ?: covers an
        // intent that has no extras bundle at all.
        substitute.robotId = substitute.intent.extras?.getString("robotId", substitute.robotId) ?: substitute.robotId
        // A progress extra stored as a non-string type is not read as a string, so progress stays
        // "0".
        substitute.progress = substitute.intent.extras?.getString("progress", substitute.progress) ?: substitute.progress
        substitute.fromCreateRobot = substitute.intent.getBooleanExtra("fromCreateRobot", substitute.fromCreateRobot)
    }
}
