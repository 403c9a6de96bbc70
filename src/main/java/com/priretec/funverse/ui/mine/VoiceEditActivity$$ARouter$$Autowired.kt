package com.priretec.funverse.ui.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VoiceEditActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(activity: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
        val swap = activity as VoiceEditActivity
        // With no extras, or no matching key, the current field value is kept.
        swap.id = if (swap.intent.extras == null) swap.id else swap.intent.extras!!.getString("id", swap.id)
        swap.edit = if (swap.intent.extras == null) swap.edit else swap.intent.extras!!.getString("edit", swap.edit)
    }
}
