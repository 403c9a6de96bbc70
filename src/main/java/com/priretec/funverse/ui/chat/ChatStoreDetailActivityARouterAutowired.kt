/*
 * Copies the "robotId" and "avatar" intent extras into a ChatStoreDetailActivity when ARouter
 * calls inject, so those fields are set before they are read.
 */
package com.priretec.funverse.ui.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatStoreDetailActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    @Override
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChatStoreDetailActivity
        // The field's current value is the fallback both when the key is absent and when extras is
        // null, so a field with no extra keeps its value.
        substitute.robotId = substitute.intent.extras
            ?.getString("robotId", substitute.robotId)
            ?: substitute.robotId
        substitute.avatar = substitute.intent.extras
            ?.getString("avatar", substitute.avatar)
            ?: substitute.avatar
    }
}
