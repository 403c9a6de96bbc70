package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RobotImageStatusActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
        val targetCopy = target as com.priretec.funverse.ui.airobot.RobotImageStatusActivity
        // If the extra is absent or holds null, the field keeps its current value, so defaults
        // declared on the activity survive.
        targetCopy.promptReal = targetCopy.getIntent().getExtras()?.getString(
                "promptReal",
                targetCopy.promptReal
            ) ?: targetCopy.promptReal
        targetCopy.prompt = targetCopy.getIntent().getExtras()?.getString(
                "prompt",
                targetCopy.prompt
            ) ?: targetCopy.prompt
        targetCopy.styleName = targetCopy.getIntent().getExtras()?.getString(
                "styleName",
                targetCopy.styleName
            ) ?: targetCopy.styleName
        targetCopy.styleId = targetCopy.getIntent().getExtras()?.getString(
                "styleId",
                targetCopy.styleId
            ) ?: targetCopy.styleId
        targetCopy.imageUrl = targetCopy.getIntent().getExtras()?.getString(
                "imageUrl",
                targetCopy.imageUrl
            ) ?: targetCopy.imageUrl
        // Booleans keep the field's current value, false unless changed, when the extra is absent.
        targetCopy.isFromCreateImage = targetCopy.getIntent().getBooleanExtra(
                "isFromCreateImage",
                targetCopy.isFromCreateImage
            )
        targetCopy.fromCreateRobot = targetCopy.getIntent().getBooleanExtra(
                "fromCreateRobot",
                targetCopy.fromCreateRobot
            )
    }
}
