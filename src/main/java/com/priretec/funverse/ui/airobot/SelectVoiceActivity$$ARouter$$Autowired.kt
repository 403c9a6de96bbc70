package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectVoiceActivity$$ARouter$$Autowired`: ISyringe {
    
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
        val targetA: SelectVoiceActivity = target as SelectVoiceActivity
        // Fields change only when the intent has extras. A missing key keeps the current value as
        // its default.
        targetA.voiceId = if (targetA.intent.extras == null) targetA.voiceId else targetA.intent.extras?.getString("voiceId", targetA.voiceId )
        // Same rule as voiceId: with no extras or no key, the value set before injection stays.
        targetA.selectId = if (targetA.intent.extras == null) targetA.selectId else targetA.intent.extras?.getString("selectId", targetA.selectId )
    }
    
}
