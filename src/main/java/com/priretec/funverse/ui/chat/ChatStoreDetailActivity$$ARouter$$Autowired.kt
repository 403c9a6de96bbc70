package com.priretec.funverse.ui.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatStoreDetailActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws if target is not a ChatStoreDetailActivity.
        val substitute = target as ChatStoreDetailActivity
        // A missing extras bundle, key or null value leaves each field at its current value.
        substitute.robotId = substitute.intent.extras?.getString("robotId", substitute.robotId)?:substitute.robotId
        substitute.avatar = substitute.intent.extras?.getString("avatar", substitute.avatar)?:substitute.avatar
        substitute.name = substitute.intent.extras?.getString("name", substitute.name)?:substitute.name
    }
}
