/*
 * Copies intent extras into RobotImageStatusActivity's @JvmField launch parameters by key, so each
 * field keeps its existing value when its extra is absent.
 */
package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RobotImageStatusActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The cast throws ClassCastException for any other target. For strings, a null Bundle falls
     * through to the elvis and keeps the current value, and an absent key returns that same value
     * as default; booleans use getBooleanExtra with the current value as default, so a missing
     * extra changes nothing.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as com.priretec.funverse.ui.airobot.RobotImageStatusActivity
        substitute.promptReal = substitute.getIntent().getExtras()?.getString(
                "promptReal",
                substitute.promptReal
            ) ?: substitute.promptReal
        substitute.prompt = substitute.getIntent().getExtras()?.getString(
                "prompt",
                substitute.prompt
            ) ?: substitute.prompt
        substitute.styleName = substitute.getIntent().getExtras()?.getString(
                "styleName",
                substitute.styleName
            ) ?: substitute.styleName
        substitute.styleId = substitute.getIntent().getExtras()?.getString(
                "styleId",
                substitute.styleId
            ) ?: substitute.styleId
        substitute.imageUrl = substitute.getIntent().getExtras()?.getString(
                "imageUrl",
                substitute.imageUrl
            ) ?: substitute.imageUrl
        substitute.isFromCreateImage = substitute.getIntent().getBooleanExtra(
                "isFromCreateImage",
                substitute.isFromCreateImage
            )
        substitute.fromCreateRobot = substitute.getIntent().getBooleanExtra(
                "fromCreateRobot",
                substitute.fromCreateRobot
            )
    }
}
