package com.priretec.funverse.ui.discover

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 描 述：ARouter注解
 */
class `GroupRobotActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Copies the "ai_prompt_type", "type" and "title" extras into the target's fields; a missing
     * extra keeps the field's value.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GroupRobotActivity
        val extras = substitute.intent.extras ?: return
        substitute.ai_prompt_type = extras.getString("ai_prompt_type", substitute.ai_prompt_type)
        substitute.type = extras.getString("type", substitute.type)
        substitute.title = extras.getString("title", substitute.title)
    }
}
