package com.priretec.funverse.ui.story

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `StoryDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as StoryDetailActivity
        // The field keeps its current value when the intent has no extras or lacks the key.
        substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
    }
}
