/*
 * Copies the "voiceId" and "selectId" string extras from the launching intent into a
 * SelectVoiceActivity's fields. When there is no extras bundle or a key is missing, the field
 * keeps the value it already had.
 */
package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectVoiceActivity$$ARouter$$Autowired`: ISyringe {
    
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is not a SelectVoiceActivity.
        val substitute: SelectVoiceActivity = target as SelectVoiceActivity
        // The current field value is passed as the getString default, so a missing key leaves it
        // unchanged.
        substitute.voiceId = if (substitute.intent.extras == null) substitute.voiceId else substitute.intent.extras?.getString("voiceId", substitute.voiceId )
        substitute.selectId = if (substitute.intent.extras == null) substitute.selectId else substitute.intent.extras?.getString("selectId", substitute.selectId )
    }
    
}
