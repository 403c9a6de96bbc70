/*
 * Runs when ARouter injects a CreateRobotActivity and copies the "id" and "sex" string extras from
 * its launching intent into the activity's fields. If the intent has no extras bundle, or the key
 * is absent, the field keeps the value it already had.
 */
package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CreateRobotActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CreateRobotActivity
        // getString uses the current value as its default, so a missing key leaves the field
        // unchanged.
        substitute.id = if (null == substitute.intent.extras)
            substitute.id
        else
            substitute.intent.extras!!.getString("id", substitute.id)
        substitute.sex = if (null == substitute.intent.extras)
            substitute.sex
        else
            substitute.intent.extras!!.getString("sex", substitute.sex)
    }
}
