package com.priretec.funverse.ui.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VoiceRecordActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(activity: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
        val swap = activity as VoiceRecordActivity
        // With no extras, or no matching key, the current field value is kept.
        val extras = swap.intent.extras ?: return
        swap.id = extras.getString("id", swap.id)
        swap.audioPath = extras.getString("audioPath", swap.audioPath)
    }
}
