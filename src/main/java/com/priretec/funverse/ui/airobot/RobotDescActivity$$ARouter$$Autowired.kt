/*
 * Copies robotAvatar and desc from the launching intent's extras into RobotDescActivity during
 * ARouter injection. With no extras bundle it returns early; a missing key hands getString the
 * field's current value as default, so that field stays as it was.
 */
package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `RobotDescActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RobotDescActivity
        val extras = substitute.intent.extras ?: return
        substitute.robotAvatar = extras.getString("robotAvatar", substitute.robotAvatar)
        substitute.desc = extras.getString("desc", substitute.desc)
    }
}
