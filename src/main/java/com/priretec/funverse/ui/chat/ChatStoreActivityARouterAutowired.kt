package com.priretec.funverse.ui.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the route extras robotId and avatar into ChatStoreActivity's fields.
 */
class `ChatStoreActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChatStoreActivity
        // A missing extras bundle or key leaves the field at its current value.
        substitute.robotId = substitute.intent.extras?.getString("robotId", substitute.robotId) ?: substitute.robotId
        substitute.avatar = substitute.intent.extras?.getString("avatar", substitute.avatar) ?: substitute.avatar
    }
}
