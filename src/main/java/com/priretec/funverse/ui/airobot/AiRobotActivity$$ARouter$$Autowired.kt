/*
 * Copies the "type", "id" and "id_number" string extras from the launching intent into the
 * matching fields of an AiRobotActivity. A field keeps its current value when the intent has no
 * extras or lacks that key. It also fetches ARouter's SerializationService and stores it.
 */
package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `AiRobotActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService
        // The target must be an AiRobotActivity, or this cast throws ClassCastException.
        val substitute = target as AiRobotActivity
        substitute.type =
            if (substitute.intent.extras == null) substitute.type else substitute.intent.extras!!
                .getString("type", substitute.type)
        substitute.id =
            if (substitute.intent.extras == null) substitute.id else substitute.intent.extras!!
                .getString("id", substitute.id)
        substitute.id_number =
            if (substitute.intent.extras == null) substitute.id_number else substitute.intent.extras!!
                .getString("id_number", substitute.id_number)
    }
}
