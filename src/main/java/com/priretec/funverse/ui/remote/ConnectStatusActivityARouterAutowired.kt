package com.priretec.funverse.ui.remote

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the remoteUser and status extras into ConnectStatusActivity fields.
 */
class `ConnectStatusActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ConnectStatusActivity
        // When an extra is absent or null, the field keeps its current value.
        substitute.remoteUser = substitute.intent.extras?.getString("remoteUser", substitute.remoteUser) ?: substitute.remoteUser
        substitute.status = substitute.intent.extras?.getString("status", substitute.status) ?: substitute.status
    }

}
